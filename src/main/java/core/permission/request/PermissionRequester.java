/*
 * Wraps RxPermissions for one activity, checking one permission now or requesting several at once.
 */
package core.permission.request;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 运行时权限：是否已授予，以及一次申请多个权限（全部授予时为 true）
 */
public class PermissionRequester {
    private final RxPermissions rxPermissions;

    public PermissionRequester(Activity activity) {
        // The activity must be a FragmentActivity; any other Activity makes this cast throw a
        // ClassCastException.
        rxPermissions = new RxPermissions((FragmentActivity) activity);
    }

    public boolean isGranted(String permission) {
        return rxPermissions.isGranted(permission);
    }

    public Observable<Boolean> request(String... permissions) {
        return rxPermissions.request(permissions);
    }
}
