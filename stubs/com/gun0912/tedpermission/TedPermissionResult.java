// Stand-in for TedPermission (TedPermissionResult): the outcome of a permission check, granted when no
// asked permission was denied.
package com.gun0912.tedpermission;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class TedPermissionResult {
    private final List<String> deniedPermissions;

    public TedPermissionResult(@NonNull List<String> deniedPermissions) {
        this.deniedPermissions = new ArrayList<>(deniedPermissions);
    }

    public boolean isGranted() {
        return deniedPermissions.isEmpty();
    }
}
