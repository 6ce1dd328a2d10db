package com.intellij.ide.ai.terms;

import com.intellij.ai.model.AiTermsResult;
import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.ai.ComponentModel;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.ide.statistics.EventFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractReflectiveHandler extends BindingRegistry {
    private boolean active;
    @NotNull
    protected final AiTermsAction action;
    protected final PluginRegistry registry;
    private static final String[] encodedStrings;
    private static final String[] stringCache;

    // Unpacks the encoded string table.
    static {
        String[] table = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '>';
        int offset = -1;
        outer: while (true) {
            int seed = 52;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                int passCopy = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mix = seed;
                int decoding;
                if (charCount <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        int savedLimit = limit;
                        char[] savedBuffer = buffer;
                        int savedMix = mix;
                        limit = savedLimit;
                        if (savedLimit <= position) {
                            String value = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentPass) {
                                case 0:
                                    table[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = table;
                                    stringCache = new String[14];
                                    break outer;
                                default:
                                    table[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0007';
                                    offset = -1;
                                    break;
                            }
                            seed = 30;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        decoding = 0;
                        continue;
                    }
                    int mixKey = mix;
                    char[] target = buffer;
                    int targetIndex = position;
                    while (true) {
                        char[] out = target;
                        int outIndex = targetIndex;
                        int outKey = mixKey;
                        char original = target[targetIndex];
                        int salt;
                        switch (position % 7) {
                            case 0:
                                salt = 39;
                                break;
                            case 1:
                                salt = 60;
                                break;
                            case 2:
                                salt = 71;
                                break;
                            case 3:
                                salt = 26;
                                break;
                            case 4:
                                salt = 91;
                                break;
                            case 5:
                                salt = 78;
                                break;
                            default:
                                salt = 99;
                                break;
                        }
                        out[outIndex] = (char) (original ^ (outKey ^ salt));
                        position++;
                        if (mix != 0) {
                            decoding = 1;
                            break;
                        }
                        mixKey = mix;
                        target = buffer;
                        targetIndex = mix;
                    }
                }
            }
        }
    }

    protected AbstractReflectiveHandler(@NotNull char keyHigh, @NotNull AiTermsAction action, @NotNull ActionEvent2 event, @NotNull int keyMid, @NotNull PluginRegistry registry, char keyLow, @NotNull AiTermsContext context) {
        super(context, ((long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48) ^ 0x44303a611cb9L);
        long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
        long argsKey = key ^ 0x12981ea14ccL;
        long bindKey = key ^ 0x45e07dfd6e23L;
        char bindHigh = (char)((int)(bindKey >>> 48));
        int bindMid = (int)(bindKey << 16 >>> 32);
        char bindLow = (char)((int)(bindKey << 48 >>> 48));
        long mergeKey = key ^ 0x2720ffd37d61L;
        char mergeHigh = (char)((int)(mergeKey >>> 48));
        int mergeMid = (int)(mergeKey << 16 >>> 32);
        char mergeLow = (char)((int)(mergeKey << 48 >>> 48));
        long listenKey = key ^ 0x441c4910b01L;
        char listenHigh = (char)((int)(listenKey >>> 48));
        int listenMid = (int)(listenKey << 16 >>> 32);
        char listenLow = (char)((int)(listenKey << 48 >>> 48));
        long providerKey = key ^ 0x9208893830bL;
        if (action == null) {
            reportNull(0);
        }

        if (event == null) {
            reportNull(1);
        }

        if (registry == null) {
            reportNull(2);
        }

        if (context == null) {
            reportNull(3);
        }

        try {
            this.action = action;
            this.registry = registry;
            Object[] resetArgs = ReflectionHelper.args(ReflectionHelper.field(-5036240570788944404L, key).get((Object)null), argsKey, null);
            Method reset = ReflectionHelper.method(-5035135933337082375L, key);

            try {
                reset.invoke(this, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] resetOtherArgs = ReflectionHelper.args(ReflectionHelper.field(-5012661916316593509L, key).get((Object)null), argsKey, null);
            Method resetOther = ReflectionHelper.method(-5035135933337082375L, key);

            try {
                resetOther.invoke(this, resetOtherArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] bindArgs = ReflectionHelper.args(bindHigh, ReflectionHelper.field(-5038077093765119643L, key).get((Object)null), bindMid, bindLow, null);
            Method bind = ReflectionHelper.method(-5001944515231450846L, key);

            try {
                bind.invoke(this, bindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] mergeArgs = ReflectionHelper.args(ReflectionHelper.field(-5015647926035956712L, key).get((Object)null), ReflectionHelper.field(-5012661916316593509L, key).get((Object)null), mergeHigh, ReflectionHelper.field(-5036240570788944404L, key).get((Object)null), mergeMid, (BiFunction<SelectionState, SelectionState, SelectionState>)((first, second) -> {
                try {
                    long mergeFieldKey = 32925494845921L;
                    AiTermsAction[] actions = BannerListener.actions();

                    try {
                        if (actions == null) {
                            return second;
                        }

                        if (second == null) {
                            ReflectionHelper.field(-6508205720251109306L, mergeFieldKey).setBoolean(this, false);
                            return first;
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }

                    ReflectionHelper.field(-6508205720251109306L, mergeFieldKey).setBoolean(this, true);
                    return second;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }), mergeLow);
            Method merge = ReflectionHelper.method(-5010063043929565213L, key);

            try {
                merge.invoke(this, mergeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] listenArgs = ReflectionHelper.args(listenHigh, listenMid, ReflectionHelper.field(-5015647926035956712L, key).get((Object)null), (Consumer<SelectionState>)(selection -> {
                try {
                    long stateKey = 25776054628878L;
                    long stateArgsKey = stateKey ^ 0x6e90f5d4de62L;

                    BannerListener state;
                    try {
                        if (selection != null) {
                            return;
                        }

                        if (ReflectionHelper.field(8521162211932808105L, stateKey).getBoolean(this)) {
                            state = (BannerListener)ReflectionHelper.field(8121611200112373570L, stateKey).get((Object)null);
                        } else {
                            state = (BannerListener)ReflectionHelper.field(8124807307347154997L, stateKey).get((Object)null);
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }

                    Object[] stateArgs = ReflectionHelper.args(state, stateArgsKey, null);
                    Method applyState = ReflectionHelper.method(8120541201269894999L, stateKey);

                    try {
                        applyState.invoke(this, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }), listenLow);
            Method listen = ReflectionHelper.method(-5031586543614829070L, key);

            try {
                listen.invoke(this, listenArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] providerArgs = ReflectionHelper.args(ReflectionHelper.field(-5038189450584925232L, key).get((Object)null), ReflectionHelper.field(-5035378000485939444L, key).get((Object)null), providerKey, (Function<ActionEvent2, SettingsItem>)(this::createView));
            Method provide = ReflectionHelper.method(-5010672751487905151L, key);

            try {
                provide.invoke(this, providerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] secondBindArgs = ReflectionHelper.args(bindHigh, ReflectionHelper.field(-5035177848957901995L, key).get((Object)null), bindMid, bindLow, null);
            Method secondBind = ReflectionHelper.method(-5001944515231450846L, key);

            try {
                secondBind.invoke(this, secondBindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] itemListenArgs = ReflectionHelper.args(listenHigh, listenMid, ReflectionHelper.field(-5038189450584925232L, key).get((Object)null), (Consumer<SettingsItem>)(item -> {
                try {
                    long itemKey = 100792469406558L;
                    long checkKey = itemKey ^ 0x22659beadb26L;
                    long valueKey = itemKey ^ 0x1b54b8760ea3L;
                    long refreshKey = itemKey ^ 0x6683ee0215ddL;
                    char refreshHigh = (char)((int)(refreshKey >>> 48));
                    int refreshMid = (int)(refreshKey << 16 >>> 32);
                    char refreshLow = (char)((int)(refreshKey << 48 >>> 48));
                    AiTermsAction[] actions = BannerListener.actions();

                    Object value;
                    try {
                        value = item;
                        if (actions != null) {
                            Object[] checkArgs = ReflectionHelper.args(checkKey);
                            Method check = ReflectionHelper.method(-4474106480121649051L, itemKey);

                            boolean skip;
                            try {
                                skip = (Boolean)check.invoke(value, checkArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }

                            if (skip) {
                                return;
                            }

                            Object[] valueArgs = ReflectionHelper.args(valueKey);
                            Method valueGetter = ReflectionHelper.method(-4473562436896605974L, itemKey);

                            try {
                                value = valueGetter.invoke(item, valueArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }

                    try {
                        if (value != null) {
                            Object[] refreshArgs = ReflectionHelper.args(refreshHigh, ReflectionHelper.field(-4476200832424109909L, itemKey).get((Object)null), refreshMid, refreshLow, null);
                            Method refresh = ReflectionHelper.method(-4509327441179376932L, itemKey);

                            try {
                                refresh.invoke(this, refreshArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }

                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }), listenLow);
            Method itemListen = ReflectionHelper.method(-5031586543614829070L, key);

            try {
                itemListen.invoke(this, itemListenArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] runnableArgs = ReflectionHelper.args(ReflectionHelper.field(-4850877491353079209L, key).get((Object)null), ReflectionHelper.field(-5035177848957901995L, key).get((Object)null), providerKey, (Function<AiTermsResult, Runnable>)((result) -> {
                long resultKey = 52784582064176L;
                try {
                    return result != null ? () -> {
                        try {
                            long runKey = 49680493280837L;
                            long refreshStateKey = runKey ^ 0x2e924e4829b6L;
                            char runHigh = (char)((int)(refreshStateKey >>> 48));
                            int runMid = (int)(refreshStateKey << 16 >>> 32);
                            char runLow = (char)((int)(refreshStateKey << 48 >>> 48));
                            Object[] runArgs = ReflectionHelper.args(runHigh, runMid, runLow);
                            Method run = ReflectionHelper.method(8794050911746740545L, runKey);

                            try {
                                run.invoke(this, runArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    } : null;
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
            }));
            Method runnableProvide = ReflectionHelper.method(-5010672751487905151L, key);

            try {
                runnableProvide.invoke(this, runnableArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] eventBindArgs = ReflectionHelper.args(bindHigh, ReflectionHelper.field(-5035378000485939444L, key).get((Object)null), bindMid, bindLow, event);
            Method eventBind = ReflectionHelper.method(-5001944515231450846L, key);

            try {
                eventBind.invoke(this, eventBindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] textArgs = ReflectionHelper.args(ReflectionHelper.field(-5009015475802782296L, key).get((Object)null), ReflectionHelper.field(-5035378000485939444L, key).get((Object)null), providerKey, (Function<ActionEvent2, String>)((termEvent) -> {
                try {
                    long textKey = 131133634592652L;
                    Object[] formatArgs = ReflectionHelper.args(termEvent, textKey ^ 0x476c69549d19L, registry);
                    Method format = ReflectionHelper.method(4306349926192538904L, textKey);

                    try {
                        return (String)format.invoke((Object)null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }));
            Method textProvide = ReflectionHelper.method(-5010672751487905151L, key);

            try {
                textProvide.invoke(this, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final SettingsItem<AiTermsResult> createView(@NotNull ActionEvent2 event) {
        try {
            long key = 69479406871937L;
            long viewKey = key ^ 0x7e02f6feb96dL;
            AiTermsAction[] actions = BannerListener.actions();

            try {
                if (actions != null && event == null) {
                    Object[] reportArgs = ReflectionHelper.args(4);
                    Method report = ReflectionHelper.method(-6786952374862642859L, key);

                    try {
                        report.invoke((Object)null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            Object[] viewArgs = ReflectionHelper.args(event, ReflectionHelper.field(-6398334944267094308L, key).get(this), viewKey);
            Method build = ReflectionHelper.method(-6457229139888862971L, key);

            Object built;
            try {
                built = build.invoke((Object)null, viewArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] wrapArgs = ReflectionHelper.args(built);
            Method wrap = ReflectionHelper.method(-6398235743330688349L, key);

            try {
                return (SettingsItem)wrap.invoke((Object)null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    public static AiTermsResult resolveItem(@NotNull ActionEvent2 event, @NotNull PluginRegistry registry, long key) {
        try {
            long lookupKey = key ^ 0xae2f5f55482L;
            AiTermsAction[] actions = BannerListener.actions();

            try {
                if (event == null) {
                    Object[] reportArgs = ReflectionHelper.args(5);
                    Method report = ReflectionHelper.method(1775149174647371832L, key);

                    try {
                        report.invoke((Object)null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            Object resolved;
            try {
                resolved = registry;
                if (actions != null && resolved == null) {
                    Object[] reportArgs = ReflectionHelper.args(6);
                    Method report = ReflectionHelper.method(1775149174647371832L, key);

                    try {
                        report.invoke((Object)null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            if (actions != null) {
                Object[] lookupArgs = ReflectionHelper.args(event, lookupKey);
                Method lookup = ReflectionHelper.method(2200337373998800695L, key);

                Object found;
                try {
                    found = lookup.invoke(registry, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] wrapArgs = ReflectionHelper.args(found);
                Method wrap = ReflectionHelper.method(2195307130818583398L, key);

                Object wrapped;
                try {
                    wrapped = wrap.invoke((Object)null, wrapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] mapArgs = ReflectionHelper.args((Function<ComponentModel, AiTermsResult>)component -> {
                    try {
                        long mapKey = 27668603363764L;
                        Object[] componentArgs = ReflectionHelper.args(mapKey ^ 0x3cf21969790fL);
                        Method resolve = ReflectionHelper.method(6925316436166981496L, mapKey);

                        try {
                            return (AiTermsResult)resolve.invoke(component, componentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                });
                Method map = ReflectionHelper.method(2195255459369615245L, key);

                Object mapped;
                try {
                    mapped = map.invoke(wrapped, mapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] fallbackArgs = ReflectionHelper.args((Object)null);
                Method fallback = ReflectionHelper.method(2176966881378304692L, key);

                try {
                    resolved = fallback.invoke(mapped, fallbackArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return (AiTermsResult)resolved;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected static String formatKey(ActionEvent2 event, @NotNull long key, @NotNull PluginRegistry registry) {
        try {
            AiTermsAction[] actions = BannerListener.actions();

            PluginRegistry target;
            Object[] formatArgs;
            try {
                target = registry;
                formatArgs = actions;
                if (key >= 0L) {
                    if (formatArgs != null && target == null) {
                        Object[] reportArgs = ReflectionHelper.args(7);
                        Method report = ReflectionHelper.method(-6423283323293039039L, key);

                        try {
                            report.invoke((Object)null, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    formatArgs = ReflectionHelper.args(event);
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            Method format = ReflectionHelper.method(-6850818589899094286L, key);

            try {
                return (String)format.invoke(target, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void refreshState(char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
            long lookupKey = key ^ 0x57efd7143fb5L;
            long updateKey = key ^ 0x3e9517388170L;
            char updateHigh = (char)((int)(updateKey >>> 48));
            int updateMid = (int)(updateKey << 16 >>> 32);
            char updateLow = (char)((int)(updateKey << 48 >>> 48));
            char firstHigh = updateHigh;
            Object slot = ReflectionHelper.field(6145084821095199875L, key).get((Object)null);
            Object[] lookupArgs = ReflectionHelper.args(ReflectionHelper.field(6146304195415182342L, key).get((Object)null), lookupKey);
            Method lookup = ReflectionHelper.method(6152030057086443631L, key);

            Object current;
            try {
                current = lookup.invoke(this, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] convertArgs = ReflectionHelper.args((AiTermsResult)current);
            Method convert = ReflectionHelper.method(6144839466535342289L, key);

            Object converted;
            try {
                converted = convert.invoke((Object)null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] updateArgs = ReflectionHelper.args(firstHigh, slot, updateMid, updateLow, converted);
            Method update = ReflectionHelper.method(6180907379718067825L, key);

            try {
                update.invoke(this, updateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] clearArgs = ReflectionHelper.args(updateHigh, ReflectionHelper.field(6146304195415182342L, key).get((Object)null), updateMid, updateLow, null);
            Method clear = ReflectionHelper.method(6180907379718067825L, key);

            try {
                clear.invoke(this, clearArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    boolean sameKey(long key) {
        try {
            long currentKey = key ^ 0x7a4b355d00bbL;
            long otherKey = key ^ 0x765bafdaceaL;
            Object[] currentArgs = ReflectionHelper.args(ReflectionHelper.field(7657219645139900241L, key).get((Object)null), currentKey);
            Method currentGetter = ReflectionHelper.method(7669149786647355233L, key);

            Object currentValue;
            try {
                currentValue = currentGetter.invoke(this, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            ActionEvent2 current = (ActionEvent2)currentValue;
            Object holder = ReflectionHelper.field(7658544262040419232L, key).get(this);
            Object[] otherArgs = ReflectionHelper.args(otherKey);
            Method otherGetter = ReflectionHelper.method(7681186011229359073L, key);

            ActionEvent2 other;
            try {
                other = (ActionEvent2)otherGetter.invoke(holder, otherArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            return current.equals(other);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isReady(char keyHigh, int keyMid, char keyLow) {

        try {
            long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
            long readyKey = key ^ 0x58ef3593fd56L;
            AiTermsAction[] actions = BannerListener.actions();

            boolean ready;
            try {
                Object[] readyArgs = ReflectionHelper.args(readyKey);
                Method readyCheck = ReflectionHelper.method(-7557774118369201831L, key);

                try {
                    ready = (Boolean)readyCheck.invoke(this, readyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                if (keyLow < '\0' || actions == null) {
                    return ready;
                }

                if (!ready) {
                    return false;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            Object target = ReflectionHelper.field(-7557849060278303832L, key).get(this);
            Object[] noArgs = ReflectionHelper.emptyArgs();
            Method targetCheck = ReflectionHelper.method(-7562564182717962347L, key);

            try {
                ready = (Boolean)targetCheck.invoke(target, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            return ready;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void attachModel(@NotNull EventFilter model, long key) {
        try {
            long enabledKey = key ^ 0x30b8206ae76dL;
            long attachKey = key ^ 0x2389d51b5913L;
            char attachHigh = (char)((int)(attachKey >>> 48));
            int attachMid = (int)(attachKey << 16 >>> 32);
            char attachLow = (char)((int)(attachKey << 48 >>> 48));
            AiTermsAction[] actions = BannerListener.actions();

            try {
                if (model == null) {
                    Object[] reportArgs = ReflectionHelper.args(8);
                    Method report = ReflectionHelper.method(-8368031879592367292L, key);

                    try {
                        report.invoke((Object)null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            Object[] attachArgs;
            try {
                attachArgs = actions;
                if (key >= 0L) {
                    if (attachArgs != null) {
                        Object[] enabledArgs = ReflectionHelper.args(enabledKey);
                        Method enabledCheck = ReflectionHelper.method(-8275913880114336926L, key);

                        boolean enabled;
                        try {
                            enabled = (Boolean)enabledCheck.invoke(this, enabledArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        if (!enabled) {
                            return;
                        }
                    }

                    attachArgs = ReflectionHelper.args(attachHigh, ReflectionHelper.field(-8270198351538714102L, key).get((Object)null), attachMid, attachLow, model);
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }

            Method attach = ReflectionHelper.method(-8239929669696336366L, key);

            try {
                attach.invoke(this, attachArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the formatted exception for a null argument at the given index.
    private static void reportNull(int index) {
        long key = 116728775708635L;
        AiTermsAction[] actions = BannerListener.actions();

        String message;
        Object[] args;
        try {
            message = decodeString(-154531530 - 28852, -154531530 - 3356, (int)key);
            args = new Object[3];
            if (actions != null) {
                switch (index) {
                    default:
                        args[0] = decodeString(-154531530 - 28851, -154531530 - 8651, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 1:
                        args[0] = decodeString(-154531530 - 28854, 154531530 + 5025, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 2:
                        args[0] = decodeString(-154531530 - 28853, 154531530 + 14582, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 3:
                        args[0] = decodeString(-154531530 - 28848, -154531530 - 3228, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 4:
                    case 5:
                        args[0] = decodeString(-154531530 - 28847, -154531530 - 20469, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 6:
                    case 7:
                        args[0] = decodeString(-154531530 - 28850, 154531530 + 5145, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 8:
                        args[0] = decodeString(-154531530 - 28849, 154531530 + 32707, (int)key);
                }
            }

            args[1] = decodeString(-154531530 - 28844, -154531530 - 12698, (int)key);
            if (actions != null) {
                switch (index) {
                    default:
                        args[2] = decodeString(-154531530 - 28843, -154531530 - 15320, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 4:
                        args[2] = decodeString(-154531530 - 28846, -154531530 + -(char) -31998, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 5:
                    case 6:
                        args[2] = decodeString(-154531530 - 28845, 154531530 + 5601, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 7:
                        args[2] = decodeString(-154531530 - 28840, -154531530 - 11632, (int)key);
                        if (actions != null) {
                            break;
                        }
                    case 8:
                        args[2] = decodeString(-154531530 - 28839, 154531530 + 2902, (int)key);
                }
            }
        } catch (IllegalArgumentException e) {
            throw passThrough(e);
        }

        message = String.format(message, args);
        throw new IllegalArgumentException(message);
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int first, int second, int salt) {
        int slot = (first ^ salt ^ 0xffff9759) & 0xffff;
        if (stringCache[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 240;
                    break;
                case 1:
                    shift = 6;
                    break;
                case 2:
                    shift = 85;
                    break;
                case 3:
                    shift = 119;
                    break;
                case 4:
                    shift = 234;
                    break;
                case 5:
                    shift = 250;
                    break;
                case 6:
                    shift = 62;
                    break;
                case 7:
                    shift = 139;
                    break;
                case 8:
                    shift = 153;
                    break;
                case 9:
                    shift = 213;
                    break;
                case 10:
                    shift = 86;
                    break;
                case 11:
                    shift = 52;
                    break;
                case 12:
                    shift = 152;
                    break;
                case 13:
                    shift = 74;
                    break;
                case 14:
                    shift = 61;
                    break;
                case 15:
                    shift = 95;
                    break;
                case 16:
                    shift = 73;
                    break;
                case 17:
                    shift = 200;
                    break;
                case 18:
                    shift = 212;
                    break;
                case 19:
                    shift = 93;
                    break;
                case 20:
                    shift = 156;
                    break;
                case 21:
                    shift = 248;
                    break;
                case 22:
                    shift = 58;
                    break;
                case 23:
                    shift = 54;
                    break;
                case 24:
                    shift = 1;
                    break;
                case 25:
                    shift = 192;
                    break;
                case 26:
                    shift = 209;
                    break;
                case 27:
                    shift = 236;
                    break;
                case 28:
                    shift = 207;
                    break;
                case 29:
                    shift = 172;
                    break;
                case 30:
                    shift = 188;
                    break;
                case 31:
                    shift = 167;
                    break;
                case 32:
                    shift = 199;
                    break;
                case 33:
                    shift = 72;
                    break;
                case 34:
                    shift = 147;
                    break;
                case 35:
                    shift = 252;
                    break;
                case 36:
                    shift = 55;
                    break;
                case 37:
                    shift = 157;
                    break;
                case 38:
                    shift = 162;
                    break;
                case 39:
                    shift = 24;
                    break;
                case 40:
                    shift = 100;
                    break;
                case 41:
                    shift = 194;
                    break;
                case 42:
                    shift = 60;
                    break;
                case 43:
                    shift = 32;
                    break;
                case 44:
                    shift = 154;
                    break;
                case 45:
                    shift = 113;
                    break;
                case 46:
                    shift = 211;
                    break;
                case 47:
                    shift = 108;
                    break;
                case 48:
                    shift = 98;
                    break;
                case 49:
                    shift = 190;
                    break;
                case 50:
                    shift = 9;
                    break;
                case 51:
                    shift = 232;
                    break;
                case 52:
                    shift = 175;
                    break;
                case 53:
                    shift = 228;
                    break;
                case 54:
                    shift = 135;
                    break;
                case 55:
                    shift = 138;
                    break;
                case 56:
                    shift = 150;
                    break;
                case 57:
                    shift = 0;
                    break;
                case 58:
                    shift = 118;
                    break;
                case 59:
                    shift = 227;
                    break;
                case 60:
                    shift = 171;
                    break;
                case 61:
                    shift = 124;
                    break;
                case 62:
                    shift = 66;
                    break;
                case 63:
                    shift = 110;
                    break;
                case 64:
                    shift = 48;
                    break;
                case 65:
                    shift = 77;
                    break;
                case 66:
                    shift = 7;
                    break;
                case 67:
                    shift = 75;
                    break;
                case 68:
                    shift = 168;
                    break;
                case 69:
                    shift = 214;
                    break;
                case 70:
                    shift = 220;
                    break;
                case 71:
                    shift = 107;
                    break;
                case 72:
                    shift = 15;
                    break;
                case 73:
                    shift = 203;
                    break;
                case 74:
                    shift = 243;
                    break;
                case 75:
                    shift = 137;
                    break;
                case 76:
                    shift = 151;
                    break;
                case 77:
                    shift = 215;
                    break;
                case 78:
                    shift = 114;
                    break;
                case 79:
                    shift = 10;
                    break;
                case 80:
                    shift = 96;
                    break;
                case 81:
                    shift = 183;
                    break;
                case 82:
                    shift = 44;
                    break;
                case 83:
                    shift = 218;
                    break;
                case 84:
                    shift = 82;
                    break;
                case 85:
                    shift = 249;
                    break;
                case 86:
                    shift = 196;
                    break;
                case 87:
                    shift = 117;
                    break;
                case 88:
                    shift = 176;
                    break;
                case 89:
                    shift = 76;
                    break;
                case 90:
                    shift = 5;
                    break;
                case 91:
                    shift = 49;
                    break;
                case 92:
                    shift = 201;
                    break;
                case 93:
                    shift = 189;
                    break;
                case 94:
                    shift = 142;
                    break;
                case 95:
                    shift = 126;
                    break;
                case 96:
                    shift = 184;
                    break;
                case 97:
                    shift = 11;
                    break;
                case 98:
                    shift = 91;
                    break;
                case 99:
                    shift = 251;
                    break;
                case 100:
                    shift = 186;
                    break;
                case 101:
                    shift = 47;
                    break;
                case 102:
                    shift = 166;
                    break;
                case 103:
                    shift = 27;
                    break;
                case 104:
                    shift = 230;
                    break;
                case 105:
                    shift = 141;
                    break;
                case 106:
                    shift = 145;
                    break;
                case 107:
                    shift = 105;
                    break;
                case 108:
                    shift = 97;
                    break;
                case 109:
                    shift = 197;
                    break;
                case 110:
                    shift = 13;
                    break;
                case 111:
                    shift = 51;
                    break;
                case 112:
                    shift = 30;
                    break;
                case 113:
                    shift = 46;
                    break;
                case 114:
                    shift = 146;
                    break;
                case 115:
                    shift = 17;
                    break;
                case 116:
                    shift = 53;
                    break;
                case 117:
                    shift = 217;
                    break;
                case 118:
                    shift = 23;
                    break;
                case 119:
                    shift = 84;
                    break;
                case 120:
                    shift = 132;
                    break;
                case 121:
                    shift = 235;
                    break;
                case 122:
                    shift = 43;
                    break;
                case 123:
                    shift = 205;
                    break;
                case 124:
                    shift = 106;
                    break;
                case 125:
                    shift = 253;
                    break;
                case 126:
                    shift = 99;
                    break;
                case 127:
                    shift = 115;
                    break;
                case 128:
                    shift = 239;
                    break;
                case 129:
                    shift = 161;
                    break;
                case 130:
                    shift = 130;
                    break;
                case 131:
                    shift = 68;
                    break;
                case 132:
                    shift = 247;
                    break;
                case 133:
                    shift = 210;
                    break;
                case 134:
                    shift = 174;
                    break;
                case 135:
                    shift = 69;
                    break;
                case 136:
                    shift = 231;
                    break;
                case 137:
                    shift = 237;
                    break;
                case 138:
                    shift = 78;
                    break;
                case 139:
                    shift = 57;
                    break;
                case 140:
                    shift = 4;
                    break;
                case 141:
                    shift = 191;
                    break;
                case 142:
                    shift = 193;
                    break;
                case 143:
                    shift = 2;
                    break;
                case 144:
                    shift = 37;
                    break;
                case 145:
                    shift = 133;
                    break;
                case 146:
                    shift = 101;
                    break;
                case 147:
                    shift = 81;
                    break;
                case 148:
                    shift = 179;
                    break;
                case 149:
                    shift = 158;
                    break;
                case 150:
                    shift = 221;
                    break;
                case 151:
                    shift = 127;
                    break;
                case 152:
                    shift = 202;
                    break;
                case 153:
                    shift = 22;
                    break;
                case 154:
                    shift = 238;
                    break;
                case 155:
                    shift = 225;
                    break;
                case 156:
                    shift = 40;
                    break;
                case 157:
                    shift = 129;
                    break;
                case 158:
                    shift = 33;
                    break;
                case 159:
                    shift = 88;
                    break;
                case 160:
                    shift = 229;
                    break;
                case 161:
                    shift = 159;
                    break;
                case 162:
                    shift = 160;
                    break;
                case 163:
                    shift = 103;
                    break;
                case 164:
                    shift = 173;
                    break;
                case 165:
                    shift = 187;
                    break;
                case 166:
                    shift = 109;
                    break;
                case 167:
                    shift = 122;
                    break;
                case 168:
                    shift = 56;
                    break;
                case 169:
                    shift = 242;
                    break;
                case 170:
                    shift = 70;
                    break;
                case 171:
                    shift = 233;
                    break;
                case 172:
                    shift = 8;
                    break;
                case 173:
                    shift = 31;
                    break;
                case 174:
                    shift = 164;
                    break;
                case 175:
                    shift = 67;
                    break;
                case 176:
                    shift = 123;
                    break;
                case 177:
                    shift = 35;
                    break;
                case 178:
                    shift = 25;
                    break;
                case 179:
                    shift = 18;
                    break;
                case 180:
                    shift = 89;
                    break;
                case 181:
                    shift = 246;
                    break;
                case 182:
                    shift = 63;
                    break;
                case 183:
                    shift = 12;
                    break;
                case 184:
                    shift = 90;
                    break;
                case 185:
                    shift = 41;
                    break;
                case 186:
                    shift = 206;
                    break;
                case 187:
                    shift = 223;
                    break;
                case 188:
                    shift = 38;
                    break;
                case 189:
                    shift = 222;
                    break;
                case 190:
                    shift = 121;
                    break;
                case 191:
                    shift = 64;
                    break;
                case 192:
                    shift = 59;
                    break;
                case 193:
                    shift = 181;
                    break;
                case 194:
                    shift = 244;
                    break;
                case 195:
                    shift = 45;
                    break;
                case 196:
                    shift = 79;
                    break;
                case 197:
                    shift = 19;
                    break;
                case 198:
                    shift = 34;
                    break;
                case 199:
                    shift = 149;
                    break;
                case 200:
                    shift = 143;
                    break;
                case 201:
                    shift = 87;
                    break;
                case 202:
                    shift = 177;
                    break;
                case 203:
                    shift = 148;
                    break;
                case 204:
                    shift = 165;
                    break;
                case 205:
                    shift = 112;
                    break;
                case 206:
                    shift = 163;
                    break;
                case 207:
                    shift = 241;
                    break;
                case 208:
                    shift = 198;
                    break;
                case 209:
                    shift = 170;
                    break;
                case 210:
                    shift = 208;
                    break;
                case 211:
                    shift = 92;
                    break;
                case 212:
                    shift = 3;
                    break;
                case 213:
                    shift = 21;
                    break;
                case 214:
                    shift = 169;
                    break;
                case 215:
                    shift = 29;
                    break;
                case 216:
                    shift = 83;
                    break;
                case 217:
                    shift = 204;
                    break;
                case 218:
                    shift = 50;
                    break;
                case 219:
                    shift = 128;
                    break;
                case 220:
                    shift = 131;
                    break;
                case 221:
                    shift = 178;
                    break;
                case 222:
                    shift = 125;
                    break;
                case 223:
                    shift = 224;
                    break;
                case 224:
                    shift = 254;
                    break;
                case 225:
                    shift = 140;
                    break;
                case 226:
                    shift = 219;
                    break;
                case 227:
                    shift = 94;
                    break;
                case 228:
                    shift = 36;
                    break;
                case 229:
                    shift = 155;
                    break;
                case 230:
                    shift = 102;
                    break;
                case 231:
                    shift = 195;
                    break;
                case 232:
                    shift = 80;
                    break;
                case 233:
                    shift = 39;
                    break;
                case 234:
                    shift = 180;
                    break;
                case 235:
                    shift = 42;
                    break;
                case 236:
                    shift = 134;
                    break;
                case 237:
                    shift = 16;
                    break;
                case 238:
                    shift = 111;
                    break;
                case 239:
                    shift = 185;
                    break;
                case 240:
                    shift = 120;
                    break;
                case 241:
                    shift = 65;
                    break;
                case 242:
                    shift = 182;
                    break;
                case 243:
                    shift = 144;
                    break;
                case 244:
                    shift = 26;
                    break;
                case 245:
                    shift = 14;
                    break;
                case 246:
                    shift = 245;
                    break;
                case 247:
                    shift = 71;
                    break;
                case 248:
                    shift = 136;
                    break;
                case 249:
                    shift = 226;
                    break;
                case 250:
                    shift = 20;
                    break;
                case 251:
                    shift = 28;
                    break;
                case 252:
                    shift = 255;
                    break;
                case 253:
                    shift = 216;
                    break;
                case 254:
                    shift = 116;
                    break;
                default:
                    shift = 104;
                    break;
            }
            int base = shift;
            int mixed;
            int low = ((mixed = second ^ salt) & 0xff) - base;
            if (low < 0) {
                low += 256;
            }
            int high = ((mixed & 0xffff) >>> 8) - base;
            if (high < 0) {
                high += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                int at = i;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
                }
            }
            stringCache[slot] = new String(chars).intern();
        }
        return stringCache[slot];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
