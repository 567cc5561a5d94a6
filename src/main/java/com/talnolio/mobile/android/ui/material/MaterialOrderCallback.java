package com.talnolio.mobile.android.ui.material;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that forwards the picked position, together with the projects captured at
 * creation, to the handler.
 */
public final class MaterialOrderCallback implements Function1<Integer, Unit> {
    public final MyMaterialOrderActivity.MaterialOrderHandler handler;
    public final List projects;

    public MaterialOrderCallback(MyMaterialOrderActivity.MaterialOrderHandler materialOrderHandler, List list) {
        this.handler = materialOrderHandler;
        this.projects = list;
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxing throws NullPointerException if num is null.
        invoke(num.intValue());
        return null;
    }

    public final void invoke(int position) {
        this.handler.onProjectPicked(this.projects, position);
    }
}
