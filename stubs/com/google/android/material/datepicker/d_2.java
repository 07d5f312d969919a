// Stand-in for Material's CompositeDateValidator under its shrunk name.
package com.google.android.material.datepicker;

import java.util.List;
import java.util.function.BiPredicate;

public final class d_2 implements a_2.c_2 {
    /** ALL_OF: every validator must accept the day. */
    public static final BiPredicate<List<a_2.c_2>, Long> e = (validators, date) -> validators.stream().allMatch(v -> v.a(date));
    final List<a_2.c_2> validators;
    final BiPredicate<List<a_2.c_2>, Long> operator;

    public d_2(List<a_2.c_2> validators, BiPredicate<List<a_2.c_2>, Long> operator) {
        this.validators = validators;
        this.operator = operator;
    }

    @Override
    public boolean a(long date) {
        return operator.test(validators, date);
    }
}
