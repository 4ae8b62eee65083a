/*
 * IOException that wraps a cause and carries the related ResponseData in a public, mutable field.
 */
package app.error;

import com.galnodex.ctl_droid_wrap.model.ResponseData;

import java.io.IOException;

public class ResponseFailureException extends IOException {
    public ResponseData responseData;

    public ResponseFailureException(Throwable cause, ResponseData responseData) {
        super(cause);
        this.responseData = responseData;
    }
}
