/*
 * Draws one row of the lazy location list for a given index. invoke unboxes the four arguments and
 * calls render. render takes a City (kind 0) or a Country (any other kind) from items, then emits
 * a column node that holds a settings row and a divider. The row's ClickHandler captures onClick
 * together with the selected item, so a tap reports that item. LazyListContent passes the same
 * list here that it uses to size the interval.
 */
package app.ui.cities;

import kotlin.jvm.internal.Intrinsics;
import clicks.ClickHandler;

import co.talrilio.vpn.based.network.model.City;
import co.talrilio.vpn.based.network.model.Country;

import composable.ComposableBlock;

import compose.Composer;
import compose.ComposerImpl;
import compose.LocalsMap;
import compose.NodeApplier;

import app.ui.screens.DashboardComposables;

import app.country.CountryFlag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import groups.GroupHelpers;

import helpers.ComposeHelpers;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import lambda.ComposeWidgets;

import kotlin.Unit;

import launcher.AppUtils;

import layout.Arrangements;
import layout.ColumnPolicies;

import lazy.ItemScope;

import measure.MeasureRule;


import screens.CitiesScreens;

import shared.Dividers;

import ui.Alignments;
import ui.HorizontalAlign;
import ui.Modifiers;

import uinode.KeyHashSetter;
import uinode.NodeFactory;
import uinode.UiNode;
import uinode.UiNodeSetters;

public final class LocationListItem extends Lambda implements Function4 {
    public final int kind;
    public final List items;
    public final Function1 onClick;

    /**
     * For kind 0 items must hold City objects, and for any other kind Country objects, because
     * render casts each element it fetches.
     */
    public LocationListItem(int i5, List list, Function1 func1) {
        super(4);
        this.kind = i5;
        this.items = list;
        this.onClick = func1;
    }

    /**
     * itemScope and i5 are the item scope and the index. i6 carries change flags from the caller,
     * and any bits already set there stop render from asking the composer again.
     */
    public final void render(ItemScope itemScope, int i5, Composer composer, int i6) {
        Integer zero = 0;
        HorizontalAlign horizontalAlign = Alignments.start;
        Modifiers modifiers = Modifiers.base;
        int i7 = this.kind;
        Function1 func1 = this.onClick;
        List list = this.items;
        int i8 = 16;
        int i9 = 2;
        // Stays null unless a country has a flag. It then holds that flag's drawable id for the
        // row.
        Integer num2 = null;
        switch (i7) {
            case 0:
                int i10 = i6;
                // If the caller left these bits at zero, the composer is asked whether itemScope
                // changed: 4 is ORed in if it did and 2 if not. The index is handled the same way
                // with 32 or 16.
                if ((i6 & 14) == 0) {
                    i10 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : i9;
                }
                if ((i6 & 112) == 0) {
                    i10 |= ((ComposerImpl) composer).changedInt(i5) ? 32 : i8;
                }
                // Rendering is skipped only when the masked flags equal 146 and the composer is
                // skipping. For example, i6 = 128 with scope and index unchanged gives 128 | 2 |
                // 16 = 146, so a skipping composer jumps to the group end. i6 = 0 gives 18, so the
                // row is always drawn.
                if ((i10 & 731) != 146 || !((ComposerImpl) composer).getSkipping()) {
                    City city = (City) list.get(i5);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-868599127);
                    composerImpl.startReplaceableGroup(-483455358);
                    MeasureRule measureRule = ColumnPolicies.measurePolicy(Arrangements.top, horizontalAlign, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    int i11 = composerImpl.compoundKeyHash;
                    LocalsMap locals = composerImpl.currentLocals();
                    UiNode.companion.getClass();
                    NodeFactory nodeFactory = UiNodeSetters.factory;
                    ComposableBlock content = androidx.compose.ui.layout.Materializers.materializerOf(modifiers);
                    if (composerImpl.applier instanceof NodeApplier) {
                        composerImpl.startReusableNode();
                        // When inserting, a new node is made from the factory; otherwise the
                        // existing node is reused. The measure rule and locals are applied in both
                        // cases.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        CitiesScreens.applyUpdate(composerImpl, measureRule, UiNodeSetters.setMeasurePolicy);
                        CitiesScreens.applyUpdate(composerImpl, locals, UiNodeSetters.setLocals);
                        KeyHashSetter keyHashSetter = UiNodeSetters.setKeyHash;
                        // The key hash is written only on first insertion, or when the remembered
                        // value differs from the current compound key hash.
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i11)) {
                            ComposeHelpers.updateCompositeKey(i11, composerImpl, i11, keyHashSetter);
                        }
                        ComposeHelpers.startContent(composerImpl, content, composerImpl, zero, 2058660585);
                        String name = city.getName();
                        // The servers-available value goes into a one-element argument array. A
                        // copy of that array is passed to getString to format the string shown in
                        // the row's third slot.
                        Object[] objArr = {city.getServersAvailable()};
                        String string = AppUtils.currentContext(composerImpl).getString(2131558410, Arrays.copyOf(objArr, 1));
                        // City rows pass null in the fourth slot and a fixed resource id in the
                        // fifth. The ClickHandler pairs onClick with this city and the int 17.
                        DashboardComposables.SettingsRow(name, null, string, null, 2131165456, new ClickHandler(func1, 17, city), composerImpl.a, 0, 10);
                        // Every row ends with a divider in a fixed colour, placed after the
                        // settings row.
                        Dividers.divider(null, 0.0F, androidx.compose.ui.graphics.ColorKt.Color(4280625972L), composerImpl, 384, 3);
                        GroupHelpers.endGroups(composerImpl, false, true, false, false);
                        composerImpl.end(false);
                        return;
                    }
                    ComposeWidgets.invalidApplier();
                    throw null;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                int i12 = i6;
                if ((i6 & 14) == 0) {
                    i12 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : i9;
                }
                if ((i6 & 112) == 0) {
                    i12 |= ((ComposerImpl) composer).changedInt(i5) ? 32 : i8;
                }
                // The country branch sets its flags the same way and uses the same skip test. Only
                // its outer group key and its row contents differ from the city branch.
                if ((i12 & 731) != 146 || !((ComposerImpl) composer).getSkipping()) {
                    Country country = (Country) list.get(i5);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceableGroup(-26606689);
                    composerImpl2.startReplaceableGroup(-483455358);
                    MeasureRule measureRule2 = ColumnPolicies.measurePolicy(Arrangements.top, horizontalAlign, composerImpl2);
                    composerImpl2.startReplaceableGroup(-1323940314);
                    int i13 = composerImpl2.compoundKeyHash;
                    LocalsMap locals2 = composerImpl2.currentLocals();
                    UiNode.companion.getClass();
                    NodeFactory nodeFactory2 = UiNodeSetters.factory;
                    ComposableBlock content2 = androidx.compose.ui.layout.Materializers.materializerOf(modifiers);
                    if (composerImpl2.applier instanceof NodeApplier) {
                        composerImpl2.startReusableNode();
                        if (composerImpl2.inserting) {
                            composerImpl2.createNode(nodeFactory2);
                        } else {
                            composerImpl2.useNode();
                        }
                        CitiesScreens.applyUpdate(composerImpl2, measureRule2, UiNodeSetters.setMeasurePolicy);
                        CitiesScreens.applyUpdate(composerImpl2, locals2, UiNodeSetters.setLocals);
                        KeyHashSetter keyHashSetter2 = UiNodeSetters.setKeyHash;
                        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i13)) {
                            ComposeHelpers.updateCompositeKey(i13, composerImpl2, i13, keyHashSetter2);
                        }
                        ComposeHelpers.startContent(composerImpl2, content2, composerImpl2, zero, 2058660585);
                        String name2 = country.getName();
                        CountryFlag flag = country.getFlag();
                        // A country without a flag keeps num2 null, so null goes into the row's
                        // fourth slot.
                        if (flag != null) {
                            num2 = Integer.valueOf(flag.drawableRes);
                        }
                        // Country rows pass null where city rows put the server string and the
                        // resource id. The ClickHandler carries onClick with this country and the
                        // int 18, and the last argument is 22 here against 10 for cities.
                        DashboardComposables.SettingsRow(name2, null, null, num2, null, new ClickHandler(func1, 18, country), composerImpl2.a, 0, 22);
                        Dividers.divider(null, 0.0F, androidx.compose.ui.graphics.ColorKt.Color(4280625972L), composerImpl2, 384, 3);
                        GroupHelpers.endGroups(composerImpl2, false, true, false, false);
                        composerImpl2.end(false);
                        return;
                    }
                    ComposeWidgets.invalidApplier();
                    throw null;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }

    /**
     * Both kinds unbox the index and flags from Number and return Unit. render alone picks the
     * branch by kind.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                render((ItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            default:
                render((ItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
        }
    }
}
