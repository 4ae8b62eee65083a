/*
 * Keeps a Context and reads its package name once, at construction; the constructor is
 * package-private, so only classes in this package can create one.
 */
package app.splitinstall;

import android.content.Context;

import y9.f_2;

public final class SplitInstallInfoProvider {
	private static final f_2 logger = new f_2("SplitInstallInfoProvider");

	private final Context context;
	private final String packageName;

	SplitInstallInfoProvider(Context context) {
		this.context = context;
		this.packageName = context.getPackageName();
	}
}
