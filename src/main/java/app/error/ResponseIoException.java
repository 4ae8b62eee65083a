/*
 * IOException that holds a cause together with the ResponseData it concerns, exposed as a public
 * field.
 */
package app.error;

import com.galnodex.ctl_droid_wrap.model.ResponseData;

import java.io.IOException;

public class ResponseIoException extends IOException {
    public ResponseData responseData;

    public ResponseIoException(Throwable cause, ResponseData responseData) {
        super(cause);
        this.responseData = responseData;
    }
}
