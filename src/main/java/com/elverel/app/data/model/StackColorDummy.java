/*
 * Mutable pair of a color string and an int pulse value; the constructor and setColor reject a
 * null color through Kotlin's parameter check, while pulseValue takes any int with no range check.
 */
package com.elverel.app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class StackColorDummy {
    private String color;
    private int pulseValue;

    public StackColorDummy(String color, int pulseValue) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.pulseValue = pulseValue;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getPulseValue() {
        return this.pulseValue;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setPulseValue(int pulseValue) {
        this.pulseValue = pulseValue;
    }
}
