/*
 * Wraps a Function1 as a java.util.function.Predicate so it can be used where Java predicates are
 * expected; test returns whatever the selected static helper returns for the function and the
 * tested object.
 */
package com.welsafen.structurenavigator.navigator;

import com.welsafen.workgroup.WorkgroupPredicateHelper;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class NavigatorPredicate implements Predicate {
    public final int kind;
    public final Function1 predicate;

    public NavigatorPredicate(int i, Function1 function1) {
        this.kind = i;
        this.predicate = function1;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        Function1 function1 = this.predicate;
        // Kinds 0, 1 and 2 go to NavigatorPresenter's addSingleFilter$lambda$1,
        // removeStructureFilter$lambda$2 and removeStructureChildFilter$lambda$3; any other kind
        // uses WorkgroupPredicateHelper.matchesWorkgroupPredicate$lambda$0.
        switch (i) {
            case 0:
                return NavigatorPresenter.addSingleFilter$lambda$1(function1, obj);
            case 1:
                return NavigatorPresenter.removeStructureFilter$lambda$2(function1, obj);
            case 2:
                return NavigatorPresenter.removeStructureChildFilter$lambda$3(function1, obj);
            default:
                return WorkgroupPredicateHelper.matchesWorkgroupPredicate$lambda$0(function1, obj);
        }
    }
}
