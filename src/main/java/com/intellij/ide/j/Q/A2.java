package com.intellij.ide.j.Q;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class A2 extends AN {
    private final com.intellij.ide.j.C F;
    private final com.intellij.ide.j.X l;
    private final com.intellij.ide.j.V c;
    private final BiConsumer<? super Project, Boolean> E;
    private final BiConsumer<? super Project, ? super LicensingFacade> H;
    private final Future<? extends Project> W;
    private final com.intellij.ide.j.H V;
    private final String B;
    private final File D;
    private final Collection<com.intellij.ide.j.g.o> R;
    private final String S;
    private volatile boolean m;
    private static final String[] d;
    private static final String[] e;

    // Decodes the encoded string table.
    static {
        String[] table = new String[13];
        int index = 0;
        String source = "";
        int sourceLength = source.length();
        char shift = '\u0015';
        int pos = -1;
        l1:
        while (true) {
            int mask = 48;
            pos++;
            String chunk = source.substring(pos, pos + shift);
            int state = -1;
            while (true) {
                int mode = state;
                int modeCopy = state;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int k = 0;
                int limit = charCount;
                char[] buffer = chars;
                int activeMask = mask;
                int more;
                if (charCount <= 1)
                    more = 0;
                else
                    more = 1;
                while (true) {
                    if (more != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = activeMask;
                        limit = limitCopy;
                        if (limitCopy <= k) {
                            String piece = new String(buffer).intern();
                            int limitAfter = limit;
                            switch (mode) {
                                case 0:
                                    table[index++] = piece;
                                    if ((pos += shift) < sourceLength) {
                                        shift = source.charAt(pos);
                                        break;
                                    }
                                    break l1;
                                default:
                                    table[index++] = piece;
                                    if ((pos += shift) < sourceLength) {
                                        shift = source.charAt(pos);
                                        continue l1;
                                    }
                                    source = "";
                                    sourceLength = source.length();
                                    shift = '\u0006';
                                    pos = -1;
                                    break;
                            }
                            mask = 112;
                            pos++;
                            chunk = source.substring(pos, pos + shift);
                            state = 0;
                            break;
                        }
                        more = 0;
                        continue;
                    }
                    int xorMask = activeMask;
                    char[] target = buffer;
                    int slot = k;
                    while (true) {
                        char[] output = target;
                        int outSlot = slot;
                        int currentMask = xorMask;
                        char ch = target[slot];
                        int factor;
                        switch (k % 7) {
                            case 0:
                                factor = 58;
                                break;
                            case 1:
                                factor = 17;
                                break;
                            case 2:
                                factor = 87;
                                break;
                            case 3:
                                factor = 64;
                                break;
                            case 4:
                                factor = 92;
                                break;
                            case 5:
                                factor = 94;
                                break;
                            default:
                                factor = 124;
                                break;
                        }
                        output[outSlot] = (char) (ch ^ (currentMask ^ factor));
                        k++;
                        if (activeMask != 0) {
                            more = 1;
                            break;
                        }
                        xorMask = activeMask;
                        target = buffer;
                        slot = activeMask;
                    }
                }
            }
        }
        d = table;
        e = new String[13];
    }

    public A2(com.intellij.ide.j.H context, int code, String name, char keyHigh, Collection collection, int keyMiddle, char keyLow, String text, @NotNull Future future, BiConsumer stateConsumer, BiConsumer licenseConsumer, @NotNull File file) {
        super(((long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x367494ee66c7L, new Ac(() -> null));
        if (file == null)
            o(0);
        long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        long storageKey = key ^ 0x2c479385db49L;
        long modelKey = key ^ 0x5b2c078a34aaL;
        long textKey = key ^ 0x553b030e699aL;
        long requestKey = key ^ 0x4f8623d7f959L;
        int requestHigh = (int) (requestKey >>> 48);
        int requestMiddle = (int) (requestKey << 16 >>> 32);
        int requestLow = (int) (requestKey << 48 >>> 48);
        long reporterKey = key ^ 0x5aaf6953b939L;
        int reporterHigh = (int) (reporterKey >>> 48);
        int reporterMiddle = (int) (reporterKey << 16 >>> 32);
        int reporterLow = (int) (reporterKey << 48 >>> 48);
        try {
            xj.c(-3640071601784192203L, key).setBoolean(this, true);
            V = context;
            S = text;
            Object[] itemArgs = xj.a(collection);
            Method itemMethod = xj.d(-3641142052752776674L, key);
            Collection items;
            try {
                items = (Collection) itemMethod.invoke(null, itemArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            R = items;
            W = future;
            B = name;
            D = file;
            this.l = new jR(context, storageKey, name, code);
            F = new com.intellij.ide.j.C(context, modelKey);
            Object[] contextArgs = xj.a(textKey);
            Method contextMethod = xj.d(-3640107944292069531L, key);
            String contextText;
            try {
                contextText = (String) contextMethod.invoke(context, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.c = new com.intellij.ide.j.j.jh((char) reporterHigh, reporterMiddle, (char) reporterLow,
                    new com.intellij.ide.j.g.g((char) requestHigh, contextText, requestMiddle, (char) requestLow));
            E = stateConsumer;
            H = licenseConsumer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected boolean L(long key) {
        try {
            return xj.c(-6250513413917317361L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public com.intellij.ide.j.V j_3(char keyHigh, int keyMiddle, char keyLow) {
        try {
            return (com.intellij.ide.j.V) xj.c(-2895970330871748310L, (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.j.C j_5(char keyHigh, int keyMiddle, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            com.intellij.ide.j.C model = (com.intellij.ide.j.C) xj.c(-7829832722033312040L, key).get(this);
            if (model == null) {
                Object[] args = xj.a(1);
                Method method = xj.d(-7828332447318760173L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return model;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String j_6(long key) {
        try {
            long partsKey = key ^ 0x7be6a51757c9L;
            Object[] args = xj.a((char) (int) (partsKey >>> 48),
                    (int) (partsKey << 16 >>> 32), (char) (int) (partsKey << 48 >>> 48), c(72219570 + 16663, 72219570 + 15588, (int) key), new Object[]{(String) xj.c(-6657360389049403836L, key).
                    get(this) + c(72219570 + 16662, -72219570 - 29836, (int) key)});
            Method method = xj.d(-6657383480805835976L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.j.X j_7(char keyHigh, int keyMiddle, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            com.intellij.ide.j.X store = (com.intellij.ide.j.X) xj.c(2976829628126925192L, key).get(this);
            if (store == null) {
                Object[] args = xj.a(2);
                Method method = xj.d(2973923726231281418L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return store;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final boolean I(long key) {
        return false;
    }

    @Override
    public void j(@NotNull com.intellij.ide.j.I listener, char keyHigh, int keyMiddle, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long startKey = key ^ 0x2bd806337674L;
            long registerKey = key ^ 0xf94f26405c2L;
            long collectKey = key ^ 0x32a9db91aab1L;
            int collectHigh = (int) (collectKey >>> 48);
            int collectMiddle = (int) (collectKey << 16 >>> 32);
            int collectLow = (int) (collectKey << 48 >>> 48);
            long notifyKey = key ^ 0xf5eed9a843eL;
            long intervalKey = key ^ 0x53561052801L;
            long scheduleKey = key ^ 0x27050ee6177dL;
            int scheduleHigh = (int) (scheduleKey >>> 48);
            int scheduleMiddle = (int) (scheduleKey << 16 >>> 32);
            int scheduleLow = (int) (scheduleKey << 48 >>> 48);
            long resolveKey = key ^ 0x1ef23e302956L;
            int resolveHigh = (int) (resolveKey >>> 48);
            int resolveMiddle = (int) (resolveKey << 16 >>> 32);
            int resolveLow = (int) (resolveKey << 48 >>> 48);
            long dispatchKey = key ^ 0x55cbd67d1a7bL;
            boolean guard = AN.X();
            com.intellij.ide.j.I current = listener;
            if (guard) {
                if (current == null) {
                    Object[] args = xj.a(3);
                    Method method = xj.d(9034281675947264815L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                current = listener;
            }
            try {
                Object[] startArgs = xj.a(startKey);
                Method startMethod = xj.d(9034473197731881742L, key);
                com.intellij.ide.j.I receiver = current;
                try {
                    startMethod.invoke(receiver, startArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable failure) {
                Object[] registerArgs = xj.a(registerKey, (Iterable<Object>) () -> {
                    try {
                        long lambdaKey = 55710081695598L;
                        long partsKey = lambdaKey ^ 0x78c2299c8e53L;
                        Object[] sourceArgs = xj.a((char) (int) (partsKey >>> 48), xj.c(4532754275193548814L, lambdaKey).get(this), (int) (partsKey << 16 >>> 32), (char) (int) (partsKey << 48 >>> 48));
                        Method sourceMethod = xj.d(4532814086991675914L, lambdaKey);
                        Object source;
                        try {
                            source = sourceMethod.invoke(null, sourceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] mapArgs = xj.a(source, (Function<com.intellij.ide.j.g.o, AF>) item -> {
                            try {
                                long itemKey = 30223433217385L;
                                long licenseKey = itemKey ^ 0x48bbc32baaa0L;
                                long holderKey = itemKey ^ 0x55123e218f09L;
                                return new AF((char) (int) (holderKey >>> 48), this, item, (int) (holderKey << 16 >>> 32), (char) (int) (holderKey << 48 >>> 48), new com.intellij.ide.j.g.r(item,
                                        (String) xj.c(3811010731120486390L, itemKey).get(this), licenseKey, (File) xj.c(3811065992973843520L, itemKey).get(this)));
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        });
                        Method mapMethod = xj.d(4531780397514615098L, lambdaKey);
                        try {
                            return (Iterator) mapMethod.invoke(null, mapArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                });
                Method registerMethod = xj.d(9034411121106995639L, key);
                try {
                    registerMethod.invoke(this, registerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] collectArgs = xj.a((char) collectHigh, collectMiddle, (char) collectLow, true, null);
                Method collectMethod = xj.d(9034590527444805713L, key);
                Collection collection;
                try {
                    collection = (Collection) collectMethod.invoke(this, collectArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                xj.c(9035257288065475669L, key).setBoolean(this, true);
                Object result = collection;
                if (keyMiddle >= 0) {
                    if (guard) {
                        Object[] checkArgs = xj.d();
                        Method checkMethod = xj.d(9035336586120668830L, key);
                        Object candidate = result;
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) checkMethod.invoke(candidate, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (booleanValue) {
                            Object[] notifyArgs = xj.a(xj.c(9034560331141424698L, key).get(null), notifyKey);
                            Method notifyMethod = xj.d(9034778850818835567L, key);
                            try {
                                notifyMethod.invoke(this, notifyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (guard) throw failure;
                        }
                        Object scheduler = xj.c(9034690661515465139L, key).get(this);
                        Object[] intervalArgs = xj.a(intervalKey);
                        Method intervalMethod = xj.d(9036037109162653444L, key);
                        long longValue;
                        try {
                            longValue = (Long) intervalMethod.invoke(null, intervalArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] scheduleArgs = xj.a((char) scheduleHigh, scheduleMiddle, (char) scheduleLow, Math.min(Math.max(5000L, longValue), 900000L), this);
                        Method scheduleMethod = xj.d(9035918272890747261L, key);
                        try {
                            scheduleMethod.invoke(scheduler, scheduleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] cursorArgs = xj.d();
                        Method cursorMethod = xj.d(9034342827874906599L, key);
                        Object cursor;
                        try {
                            cursor = cursorMethod.invoke(collection, cursorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] elementArgs = xj.d();
                        Method elementMethod = xj.d(9045832522194022040L, key);
                        try {
                            result = elementMethod.invoke(cursor, elementArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    AF holder = (AF) result;
                    Object[] resolveArgs = xj.a((char) resolveHigh, resolveMiddle, (char) resolveLow);
                    Method resolveMethod = xj.d(9036162675836910205L, key);
                    try {
                        result = resolveMethod.invoke(holder, resolveArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                com.intellij.ide.j.H target = (com.intellij.ide.j.H) result;
                Object[] dispatchArgs = xj.a(xj.c(9034932347973900014L, key).get(this), dispatchKey, (com.intellij.ide.dialog.F) application -> {
                    try {
                        long callbackKey = 111447809011412L;
                        Object[] callbackArgs = xj.a(application, target, callbackKey ^ 0x7bb475958df4L, null);
                        Method callbackMethod = xj.d(3412925419209827976L, callbackKey);
                        try {
                            callbackMethod.invoke(this, callbackArgs);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                });
                Method dispatchMethod = xj.d(9036085192134563478L, key);
                try {
                    dispatchMethod.invoke(null, dispatchArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                throw failure;
            }
            Object[] registerArgs = xj.a(registerKey, (Iterable<Object>) () -> {
                try {
                    long lambdaKey = 55710081695598L;
                    long partsKey = lambdaKey ^ 0x78c2299c8e53L;
                    Object[] sourceArgs = xj.a((char) (int) (partsKey >>> 48), xj.c(4532754275193548814L, lambdaKey).get(this), (int) (partsKey << 16 >>> 32), (char) (int) (partsKey << 48 >>> 48));
                    Method sourceMethod = xj.d(4532814086991675914L, lambdaKey);
                    Object source;
                    try {
                        source = sourceMethod.invoke(null, sourceArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] mapArgs = xj.a(source, (Function<com.intellij.ide.j.g.o, AF>) item -> {
                        try {
                            long itemKey = 30223433217385L;
                            long licenseKey = itemKey ^ 0x48bbc32baaa0L;
                            long holderKey = itemKey ^ 0x55123e218f09L;
                            return new AF((char) (int) (holderKey >>> 48), this, item, (int) (holderKey << 16 >>> 32), (char) (int) (holderKey << 48 >>> 48), new com.intellij.ide.j.g.r(item,
                                    (String) xj.c(3811010731120486390L, itemKey).get(this), licenseKey, (File) xj.c(3811065992973843520L, itemKey).get(this)));
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    });
                    Method mapMethod = xj.d(4531780397514615098L, lambdaKey);
                    try {
                        return (Iterator) mapMethod.invoke(null, mapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method registerMethod = xj.d(9034411121106995639L, key);
            try {
                registerMethod.invoke(this, registerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] collectArgs = xj.a((char) collectHigh, collectMiddle, (char) collectLow, true, null);
            Method collectMethod = xj.d(9034590527444805713L, key);
            Collection collection;
            try {
                collection = (Collection) collectMethod.invoke(this, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            xj.c(9035257288065475669L, key).setBoolean(this, true);
            Object result = collection;
            if (keyHigh >= '\0') {
                if (guard) {
                    Object[] checkArgs = xj.d();
                    Method checkMethod = xj.d(9035336586120668830L, key);
                    Object candidate = result;
                    boolean booleanValue;
                    try {
                        booleanValue = (Boolean) checkMethod.invoke(candidate, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (booleanValue) {
                        Object[] notifyArgs = xj.a(xj.c(9034560331141424698L, key).get(null), notifyKey);
                        Method notifyMethod = xj.d(9034778850818835567L, key);
                        try {
                            notifyMethod.invoke(this, notifyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (guard) return;
                    }
                    Object scheduler = xj.c(9034690661515465139L, key).get(this);
                    Object[] intervalArgs = xj.a(intervalKey);
                    Method intervalMethod = xj.d(9036037109162653444L, key);
                    long longValue;
                    try {
                        longValue = (Long) intervalMethod.invoke(null, intervalArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] scheduleArgs = xj.a((char) scheduleHigh, scheduleMiddle, (char) scheduleLow, Math.min(Math.max(5000L, longValue), 900000L), this);
                    Method scheduleMethod = xj.d(9035918272890747261L, key);
                    try {
                        scheduleMethod.invoke(scheduler, scheduleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] cursorArgs = xj.d();
                    Method cursorMethod = xj.d(9034342827874906599L, key);
                    Object cursor;
                    try {
                        cursor = cursorMethod.invoke(collection, cursorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] elementArgs = xj.d();
                    Method elementMethod = xj.d(9045832522194022040L, key);
                    try {
                        result = elementMethod.invoke(cursor, elementArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                AF holder = (AF) result;
                Object[] resolveArgs = xj.a((char) resolveHigh, resolveMiddle, (char) resolveLow);
                Method resolveMethod = xj.d(9036162675836910205L, key);
                try {
                    result = resolveMethod.invoke(holder, resolveArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            com.intellij.ide.j.H target = (com.intellij.ide.j.H) result;
            Object[] dispatchArgs = xj.a(xj.c(9034932347973900014L, key).get(this), dispatchKey, (com.intellij.ide.dialog.F) application -> {
                try {
                    long callbackKey = 111447809011412L;
                    Object[] callbackArgs = xj.a(application, target, callbackKey ^ 0x7bb475958df4L, null);
                    Method callbackMethod = xj.d(3412925419209827976L, callbackKey);
                    try {
                        callbackMethod.invoke(this, callbackArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method dispatchMethod = xj.d(9036085192134563478L, key);
            try {
                dispatchMethod.invoke(null, dispatchArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final void A(char keyHigh, int keyMiddle, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            Object[] args = xj.a(key ^ 0x43861b930a9aL, false);
            Method method = xj.d(1090771551050053640L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected final void o(long key) {
        try {
            Object[] args = xj.a(key ^ 0x3c472f46aa51L, true);
            Method method = xj.d(-5771278038962202429L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void j(long key, boolean active) {
        boolean guard = AN.X();
        try {
            Object pending = xj.c(410026890896666172L, key).
                    get(this);
            Object[] waitArgs = xj.a(10L, TimeUnit.MILLISECONDS);
            Method waitMethod = xj.d(410235189245295747L, key);
            Object resolved;
            try {
                resolved = waitMethod.invoke(pending, waitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Project project = (Project) resolved;
            if (guard) {
                if (project == null) return;
            }
            if (!project.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                if (key <= 0L) return;
                if (guard) {
                    if (application == null) return;
                }
                Object[] runArgs = xj.a((Runnable) () -> {
                    try {
                        long runKey = 135481313720053L;
                        if (!project.isDisposed()) {
                            Object consumer = xj.c(-615962902324511956L, runKey).get(this);
                            Object[] consumerArgs = xj.a(project, Boolean.valueOf(active));
                            Method consumerMethod = xj.d(-616079458490137649L, runKey);
                            try {
                                consumerMethod.invoke(consumer, consumerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }, ModalityState.nonModal());
                Method runMethod = xj.d(385594610889680724L, key);
                try {
                    runMethod.invoke(application, runArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable e) {
            // failures while notifying are ignored
        }
    }

    @Override
    @NotNull
    public Deferred j_4(long key) {
        try {
            long superKey = key ^ 0L;
            long wrapKey = key ^ 0x77393090bc3dL;
            boolean guard = AN.Y();
            Deferred deferred = super.j_4(superKey);
            boolean branch = guard;
            Object model = xj.c(-5450043359380480047L, key).get(this);
            Object[] firstArgs = xj.d();
            Method firstMethod = xj.d(-5450922057956055817L, key);
            boolean booleanValue;
            try {
                booleanValue = (Boolean) firstMethod.invoke(model, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (branch || booleanValue) {
                if (!branch) {
                    Object current = xj.c(-5450043359380480047L, key).get(this);
                    Object[] secondArgs = xj.d();
                    Method secondMethod = xj.d(-5451035801331497410L, key);
                    try {
                        booleanValue = (Boolean) secondMethod.invoke(current, secondArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!booleanValue) {
                    Object[] wrapArgs = xj.a(GlobalScope.INSTANCE, deferred,
                            (Function<Object, Object>) value -> {
                                long valueKey = 14688674886207L;
                                boolean valueGuard = AN.Y();
                                Object result;
                                if (valueGuard)
                                    result = value;
                                else {
                                    if (value instanceof LicensingFacade) {
                                        try {
                                            Object source = xj.c(-5494427079182690253L, valueKey).get(this);
                                            Object[] projectArgs = xj.d();
                                            Method projectMethod = xj.d(-5494859736638909274L, valueKey);
                                            Object resolved;
                                            try {
                                                resolved = projectMethod.invoke(source, projectArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            Project project = (Project) resolved;
                                            Application application = ApplicationManager.getApplication();
                                            Object[] runArgs = xj.a((Runnable) () -> {
                                                try {
                                                    long runKey = 83301869474280L;
                                                    Object consumer = xj.c(-3427526237924857286L, runKey).get(this);
                                                    Object[] consumerArgs = xj.a(project, (LicensingFacade) value);
                                                    Method consumerMethod = xj.d(-3427786855326489390L, runKey);
                                                    try {
                                                        consumerMethod.invoke(consumer, consumerArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                } catch (Throwable thrown) {
                                                    throw rethrow(thrown);
                                                }
                                            }, ModalityState.any());
                                            Method runMethod = xj.d(-5524084238210182821L, valueKey);
                                            try {
                                                runMethod.invoke(application, runArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                    result = value;
                                }
                                return result;
                            }, wrapKey);
                    Method wrapMethod = xj.d(-5450793451152727921L, key);
                    Deferred wrapped;
                    try {
                        wrapped = (Deferred) wrapMethod.invoke(null, wrapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (key >= 0L && wrapped == null) {
                        Object[] reportArgs = xj.a(5);
                        Method reportMethod = xj.d(-5449568610422521328L, key);
                        try {
                            reportMethod.invoke(null, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return wrapped;
                }
            }
            if (deferred == null) {
                Object[] reportArgs = xj.a(4);
                Method reportMethod = xj.d(-5449568610422521328L, key);
                try {
                    reportMethod.invoke(null, reportArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return deferred;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void Q_3(long key) {
        try {
            long stopKey = key ^ 0x6930ffefda09L;
            long superKey = key ^ 0L;
            try {
                xj.c(-7075725626279734397L, key).setBoolean(this, false);
                Object[] args = xj.a(xj.c(-7075182714027378806L, key).get(this), stopKey);
                Method method = xj.d(-7079600200200357763L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } finally {
                super.Q_3(superKey);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void o(int mode) {
        long key = 135163119627250L;

        boolean guard = AN.X();

        String format;

        switch (mode) {
            case 1:
            case 2:
            case 4:
            case 5:
                format = c(-498852420 - -(char) -10395, -498852420 - -32444, (int) key);
                break;
            default:
                format = c(-498852420 - -(char) -10396, 498852420 - (char) -18371, (int) key);
                break;
        }
        int size;
        if (guard) {
            switch (mode) {
                case 1:
                case 2:
                case 4:
                case 5:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        } else {
            size = mode;
        }
        Object[] args = new Object[size];
        if (guard) {
            switch (mode) {
                case 1:
                case 2:
                case 4:
                case 5:
                    args[0] = c(-498852420 - -(char) -10389, -498852420 - -(char) -12549, (int) key);
                    break;
                case 3:
                    args[0] = c(-498852420 - -(char) -10392, -498852420 - -(char) -19205, (int) key);
                    break;
                default:
                    args[0] = c(-498852420 - -(char) -10390, -498852420 - -28720, (int) key);
                    break;
            }
        }
        if (guard) {
            switch (mode) {
                case 1:
                    args[1] = c(-498852420 - -(char) -10386, 498852420 - (char) -18767, (int) key);
                    break;
                case 2:
                    args[1] = c(-498852420 - -(char) -10385, -498852420 - -30329, (int) key);
                    break;
                case 4:
                case 5:
                    args[1] = c(-498852420 - -(char) -10388, -498852420 - -29742, (int) key);
                    break;
                default:
                    args[1] = c(-498852420 - -(char) -10391, 498852420 - (char) -24389, (int) key);
                    break;
            }
        } else {
            // without the guard each assignment falls through to the next one
            switch (mode) {
                default:
                    args[1] = c(-498852420 - -(char) -10391, 498852420 - (char) -24389, (int) key);
                case 1:
                    args[1] = c(-498852420 - -(char) -10386, 498852420 - (char) -18767, (int) key);
                case 2:
                    args[1] = c(-498852420 - -(char) -10385, -498852420 - -30329, (int) key);
                case 4:
                case 5:
                    args[1] = c(-498852420 - -(char) -10388, -498852420 - -29742, (int) key);
            }
        }
        if (guard) {
            switch (mode) {
                case 1:
                case 2:
                case 4:
                case 5:
                    break;
                case 3:
                    args[2] = c(-498852420 - -(char) -10382, 498852420 - (char) -23470, (int) key);
                    break;
                default:
                    args[2] = c(-498852420 - -(char) -10387, 498852420 - 28394, (int) key);
                    break;
            }
        } else {
            switch (mode) {
                default:
                    args[2] = c(-498852420 - -(char) -10387, 498852420 - 28394, (int) key);
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    args[2] = c(-498852420 - -(char) -10382, 498852420 - (char) -23470, (int) key);
            }
        }
        String message = String.format(format, args);

        RuntimeException exc;
        switch (mode) {
            case 1:
            case 2:
            case 4:
            case 5:
                exc = new IllegalStateException(message);
                break;
            default:
                exc = new IllegalArgumentException(message);
                break;
        }
        throw exc;
    }

    private static Throwable b(Throwable e) {
        return e;
    }

    // Decodes a string table entry on first use and caches it.
    private static String c(int seed, int mix, int salt) {
        int index = (seed ^ salt ^ 0xffff9ed0) & 0xffff;
        if (e[index] == null) {
            char[] cs = d[index].toCharArray();

            int shift;
            switch (cs[0] & 0xff) {
                case 0: shift = 211; break;
                case 1: shift = 81; break;
                case 2: shift = 119; break;
                case 3: shift = 98; break;
                case 4: shift = 73; break;
                case 5: shift = 71; break;
                case 6: shift = 243; break;
                case 7: shift = 205; break;
                case 8: shift = 159; break;
                case 9: shift = 82; break;
                case 10: shift = 185; break;
                case 11: shift = 195; break;
                case 12: shift = 67; break;
                case 13: shift = 130; break;
                case 14: shift = 2; break;
                case 15: shift = 106; break;
                case 16: shift = 101; break;
                case 17: shift = 181; break;
                case 18: shift = 156; break;
                case 19: shift = 221; break;
                case 20: shift = 14; break;
                case 21: shift = 126; break;
                case 22: shift = 78; break;
                case 23: shift = 75; break;
                case 24: shift = 202; break;
                case 25: shift = 214; break;
                case 26: shift = 207; break;
                case 27: shift = 31; break;
                case 28: shift = 79; break;
                case 29: shift = 242; break;
                case 30: shift = 65; break;
                case 31: shift = 66; break;
                case 32: shift = 128; break;
                case 33: shift = 6; break;
                case 34: shift = 239; break;
                case 35: shift = 131; break;
                case 36: shift = 216; break;
                case 37: shift = 249; break;
                case 38: shift = 183; break;
                case 39: shift = 77; break;
                case 40: shift = 54; break;
                case 41: shift = 204; break;
                case 42: shift = 0; break;
                case 43: shift = 148; break;
                case 44: shift = 172; break;
                case 45: shift = 9; break;
                case 46: shift = 187; break;
                case 47: shift = 63; break;
                case 48: shift = 93; break;
                case 49: shift = 58; break;
                case 50: shift = 112; break;
                case 51: shift = 163; break;
                case 52: shift = 235; break;
                case 53: shift = 15; break;
                case 54: shift = 38; break;
                case 55: shift = 248; break;
                case 56: shift = 96; break;
                case 57: shift = 69; break;
                case 58: shift = 76; break;
                case 59: shift = 190; break;
                case 60: shift = 45; break;
                case 61: shift = 116; break;
                case 62: shift = 56; break;
                case 63: shift = 26; break;
                case 64: shift = 179; break;
                case 65: shift = 27; break;
                case 66: shift = 146; break;
                case 67: shift = 137; break;
                case 68: shift = 33; break;
                case 69: shift = 94; break;
                case 70: shift = 89; break;
                case 71: shift = 212; break;
                case 72: shift = 200; break;
                case 73: shift = 129; break;
                case 74: shift = 105; break;
                case 75: shift = 57; break;
                case 76: shift = 50; break;
                case 77: shift = 139; break;
                case 78: shift = 171; break;
                case 79: shift = 122; break;
                case 80: shift = 188; break;
                case 81: shift = 10; break;
                case 82: shift = 219; break;
                case 83: shift = 191; break;
                case 84: shift = 167; break;
                case 85: shift = 232; break;
                case 86: shift = 55; break;
                case 87: shift = 20; break;
                case 88: shift = 228; break;
                case 89: shift = 34; break;
                case 90: shift = 226; break;
                case 91: shift = 1; break;
                case 92: shift = 165; break;
                case 93: shift = 253; break;
                case 94: shift = 35; break;
                case 95: shift = 88; break;
                case 96: shift = 184; break;
                case 97: shift = 198; break;
                case 98: shift = 120; break;
                case 99: shift = 23; break;
                case 100: shift = 80; break;
                case 101: shift = 110; break;
                case 102: shift = 136; break;
                case 103: shift = 175; break;
                case 104: shift = 213; break;
                case 105: shift = 197; break;
                case 106: shift = 247; break;
                case 107: shift = 252; break;
                case 108: shift = 142; break;
                case 109: shift = 209; break;
                case 110: shift = 97; break;
                case 111: shift = 154; break;
                case 112: shift = 189; break;
                case 113: shift = 61; break;
                case 114: shift = 236; break;
                case 115: shift = 37; break;
                case 116: shift = 4; break;
                case 117: shift = 173; break;
                case 118: shift = 127; break;
                case 119: shift = 244; break;
                case 120: shift = 13; break;
                case 121: shift = 246; break;
                case 122: shift = 108; break;
                case 123: shift = 99; break;
                case 124: shift = 245; break;
                case 125: shift = 150; break;
                case 126: shift = 238; break;
                case 127: shift = 117; break;
                case 128: shift = 92; break;
                case 129: shift = 250; break;
                case 130: shift = 254; break;
                case 131: shift = 72; break;
                case 132: shift = 111; break;
                case 133: shift = 203; break;
                case 134: shift = 102; break;
                case 135: shift = 8; break;
                case 136: shift = 64; break;
                case 137: shift = 30; break;
                case 138: shift = 223; break;
                case 139: shift = 52; break;
                case 140: shift = 83; break;
                case 141: shift = 107; break;
                case 142: shift = 251; break;
                case 143: shift = 164; break;
                case 144: shift = 176; break;
                case 145: shift = 157; break;
                case 146: shift = 28; break;
                case 147: shift = 36; break;
                case 148: shift = 51; break;
                case 149: shift = 18; break;
                case 150: shift = 74; break;
                case 151: shift = 29; break;
                case 152: shift = 70; break;
                case 153: shift = 196; break;
                case 154: shift = 104; break;
                case 155: shift = 234; break;
                case 156: shift = 227; break;
                case 157: shift = 174; break;
                case 158: shift = 169; break;
                case 159: shift = 217; break;
                case 160: shift = 48; break;
                case 161: shift = 42; break;
                case 162: shift = 206; break;
                case 163: shift = 192; break;
                case 164: shift = 41; break;
                case 165: shift = 60; break;
                case 166: shift = 123; break;
                case 167: shift = 91; break;
                case 168: shift = 46; break;
                case 169: shift = 113; break;
                case 170: shift = 233; break;
                case 171: shift = 68; break;
                case 172: shift = 144; break;
                case 173: shift = 47; break;
                case 174: shift = 59; break;
                case 175: shift = 5; break;
                case 176: shift = 155; break;
                case 177: shift = 121; break;
                case 178: shift = 118; break;
                case 179: shift = 199; break;
                case 180: shift = 220; break;
                case 181: shift = 124; break;
                case 182: shift = 229; break;
                case 183: shift = 177; break;
                case 184: shift = 49; break;
                case 185: shift = 240; break;
                case 186: shift = 168; break;
                case 187: shift = 143; break;
                case 188: shift = 222; break;
                case 189: shift = 62; break;
                case 190: shift = 147; break;
                case 191: shift = 24; break;
                case 192: shift = 182; break;
                case 193: shift = 224; break;
                case 194: shift = 103; break;
                case 195: shift = 115; break;
                case 196: shift = 151; break;
                case 197: shift = 125; break;
                case 198: shift = 95; break;
                case 199: shift = 100; break;
                case 200: shift = 215; break;
                case 201: shift = 153; break;
                case 202: shift = 138; break;
                case 203: shift = 16; break;
                case 204: shift = 152; break;
                case 205: shift = 87; break;
                case 206: shift = 3; break;
                case 207: shift = 90; break;
                case 208: shift = 186; break;
                case 209: shift = 32; break;
                case 210: shift = 21; break;
                case 211: shift = 178; break;
                case 212: shift = 39; break;
                case 213: shift = 160; break;
                case 214: shift = 208; break;
                case 215: shift = 161; break;
                case 216: shift = 145; break;
                case 217: shift = 231; break;
                case 218: shift = 43; break;
                case 219: shift = 218; break;
                case 220: shift = 230; break;
                case 221: shift = 255; break;
                case 222: shift = 109; break;
                case 223: shift = 25; break;
                case 224: shift = 44; break;
                case 225: shift = 132; break;
                case 226: shift = 162; break;
                case 227: shift = 134; break;
                case 228: shift = 140; break;
                case 229: shift = 193; break;
                case 230: shift = 53; break;
                case 231: shift = 149; break;
                case 232: shift = 17; break;
                case 233: shift = 7; break;
                case 234: shift = 158; break;
                case 235: shift = 237; break;
                case 236: shift = 22; break;
                case 237: shift = 225; break;
                case 238: shift = 85; break;
                case 239: shift = 114; break;
                case 240: shift = 133; break;
                case 241: shift = 19; break;
                case 242: shift = 241; break;
                case 243: shift = 141; break;
                case 244: shift = 194; break;
                case 245: shift = 40; break;
                case 246: shift = 166; break;
                case 247: shift = 135; break;
                case 248: shift = 84; break;
                case 249: shift = 86; break;
                case 250: shift = 180; break;
                case 251: shift = 170; break;
                case 252: shift = 201; break;
                case 253: shift = 11; break;
                case 254: shift = 12; break;
                default: shift = 210; break;
            }

            int base = shift;

            int lo;
            int hi = ((lo = mix ^ salt) & 0xff) - base;
            if (hi < 0) hi += 256;

            int hiOdd = ((lo & '\uffff') >>> 8) - base;

            if (hiOdd < 0) hiOdd += 256;

            for (int pos = 0; pos < cs.length; pos++) {
                int parity = pos % 2;
                char c;
                int at = pos;

                c = cs[at];
                if (parity == 0) {
                    cs[at] = (char) (c ^ hi);
                    hi = ((hi >>> 3 | hi << 5) ^ cs[pos]) & 0xff;
                } else {
                    cs[at] = (char) (c ^ hiOdd);
                    hiOdd = ((hiOdd >>> 3 | hiOdd << 5) ^ cs[pos]) & 0xff;
                }
            }
            e[index] = new String(cs).intern();
        }
        return e[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
