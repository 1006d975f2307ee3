/*
 * Reacts to permissions denied through a PermissionAction by showing the fragment's permission
 * dialog. The scope and the denied list are checked for null but not otherwise used, so the same
 * dialog appears whichever permissions were refused.
 */
package app.map;

import app.base.CoreDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import permission.PermissionAction;

import java.util.List;

public final class PermissionActionDeniedHandler extends Lambda implements Function2 {
    public final MapFragment fragment;

    public PermissionActionDeniedHandler(MapFragment mapFragment) {
        super(2);
        this.fragment = mapFragment;
    }

    @Override
    public Object invoke(Object scope, Object deniedList) {
        PermissionAction permissionAction = (PermissionAction) scope;
        List list = (List) deniedList;
        Intrinsics.checkNotNullParameter(permissionAction, "scope");
        Intrinsics.checkNotNullParameter(list, "deniedList");
        CoreDialog coreDialog = this.fragment.permissionDialog;
        if (coreDialog != null) {
            coreDialog.show();
            return Unit.INSTANCE;
        }
        // If permissionDialog was never assigned, Kotlin's uninitialized-property error is thrown
        // and no dialog is shown.
        Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
        throw null;
    }
}
