/*
 * Function that turns an InterestType into its enum constant name.
 */
package app.ui.events;

import app.model.InterestType;

import java.util.function.Function;

public final class InterestTypeLabeler implements Function<Object, String> {

    public final int mode;
    /**
     * Both shared instances give the same result, since every mode reaches the default branch.
     */
    public static final InterestTypeLabeler NAME_MAPPER = new InterestTypeLabeler(0);
    public static final InterestTypeLabeler NAME_MAPPER_ALT = new InterestTypeLabeler(1);

    public InterestTypeLabeler(int flag) {
        this.mode = flag;
    }

    @Override
    public final String apply(Object item) {
        switch (this.mode) {
            default:
                // Input that is not an InterestType throws ClassCastException here.
                return ((InterestType) item).name();
        }
    }
}
