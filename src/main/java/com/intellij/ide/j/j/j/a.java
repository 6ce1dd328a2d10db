package com.intellij.ide.j.j.j;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.j.Q.AE;
import com.intellij.ide.j.Q.AR;
import com.intellij.ide.j.Q.AU;
import com.intellij.ide.j.Q.jP;
import com.intellij.ide.j.Q.xj;
import com.intellij.j.g.j;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class a {
    private static final Logger A;
    private final List<Consumer<String>> C;
    @NotNull
    private final com.intellij.ide.j.j.z r;
    @NotNull
    private final com.intellij.ide.j.A.f g;
    @NotNull
    private final com.intellij.ide.statistics.U j;
    @NotNull
    private final Runnable o;
    @Nullable
    private com.intellij.ide.j.j.jL Q;
    // Encoded string table.
    private static final String[] a;
    // Decoded string cache.
    private static final String[] b;

    // Unpacks the encoded string table and creates the logger.
    static {
        long seed = 56328566337668L;
        String[] decoded = new String[20];
        int count = 0;
        String packed = "";
        int length = ""
                .length();
        char chunkLength = '\u0018';
        int offset = -1;
        chunks: while (true) {
            int xorBase = 125;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int phase = -1;
            while (true) {
                int currentPhase = phase;
                int phaseCopy = phase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = xorBase;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = key;
                        limit = limitCopy;
                        if (limitCopy <= index) {
                            String value = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentPhase) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < length) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    a = decoded;
                                    b = new String[20];
                                    A = Logger.getInstance(a(70253520 - 25601, 70253520 - 14733, (int) seed));
                                    break chunks;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < length) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    packed = "";
                                    length = ""
                                            .length();
                                    chunkLength = '\u000f';
                                    offset = -1;
                                    break;
                            }
                            xorBase = 102;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            phase = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int mask = key;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] out = target;
                        int at = position;
                        int maskValue = mask;
                        char original = target[position];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 126;
                                break;
                            case 1:
                                salt = 41;
                                break;
                            case 2:
                                salt = 32;
                                break;
                            case 3:
                                salt = 5;
                                break;
                            case 4:
                                salt = 21;
                                break;
                            case 5:
                                salt = 34;
                                break;
                            default:
                                salt = 54;
                                break;
                        }
                        out[at] = (char) (original ^ (maskValue ^ salt));
                        index++;
                        if (key != 0) {
                            checkEnd = 1;
                            break;
                        }
                        mask = key;
                        target = buffer;
                        position = key;
                    }
                }
            }
        }
    }

    public a(@NotNull com.intellij.ide.j.j.z context, @NotNull com.intellij.ide.statistics.U settings, @NotNull Runnable callback, long key) {
        try {
            long sourceKey = key ^ 0x42a48e610585L;
            if (context == null) {
                j(0);
            }
            if (settings == null) {
                j(1);
            }
            if (callback == null) {
                j(2);
            }
            C = new ArrayList<>();
            r = context;
            Object[] sourceArgs = xj.a(sourceKey);
            Method sourceMethod = xj.d(2773041069680463304L, key);
            com.intellij.ide.j.Q.jA source;
            try {
                source = (com.intellij.ide.j.Q.jA) sourceMethod.invoke(context, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            g = new com.intellij.ide.j.A.I(source, (jP) xj.c(2772789997580496654L, key).get(null));
            this.o = callback;
            j = settings;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    public com.intellij.ide.j.j.jL j(long key) {
        try {
            return (com.intellij.ide.j.j.jL) xj.c(-5731532922001542065L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NlsSafe
    @NotNull
    public String A(long key) {
        try {
            try {
                String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
                if (key > 0L && fullApplicationName == null) {
                    Object[] args = xj.a(3);
                    Method method = xj.d(147101282670568176L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return fullApplicationName;
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    public String j(char keyHigh, int keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            try {
                String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
                if (versionName == null) {
                    Object[] args = xj.a(4);
                    Method method = xj.d(762499721061821038L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return versionName;
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public List j_3(long key) {
        try {
            long messageKey = key ^ 0x10c896fab6f3L;
            int messageKeyHigh = (int) (messageKey >>> 48);
            int messageKeyMid = (int) (messageKey << 16 >>> 32);
            int messageKeyLow = (int) (messageKey << 48 >>> 48);
            long versionKey = key ^ 0x6bf3c6574a72L;
            int versionKeyHigh = (int) (versionKey >>> 48);
            int versionKeyMid = (int) (versionKey << 16 >>> 32);
            int versionKeyLow = (int) (versionKey << 48 >>> 48);
            long stateKey = key ^ 0x7f85fa878734L;
            long checkKey = key ^ 0x402feff0428bL;
            com.intellij.ide.j.d[] flowGuard = i.j();
            Object[] actionArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                    a(-933480540 - 4931, -933480540 - -4369, (int) key), new Object[0]);
            Method actionTextMethod = xj.d(4802618210537855490L, key);
            String actionText;
            try {
                actionText = (String) actionTextMethod.invoke(null, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction action = new jX(this, actionText);
            Object[] trailingArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                    a(-933480540 - 4932, -933480540 - -16635, (int) key), new Object[0]);
            Method trailingTextMethod = xj.d(4802618210537855490L, key);
            String trailingText;
            try {
                trailingText = (String) trailingTextMethod.invoke(null, trailingArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            j7 trailingAction = new j7(this, trailingText);
            com.intellij.ide.j.d[] guard = flowGuard;
            char messageHigh = (char) messageKeyHigh;
            char messageLow = (char) messageKeyLow;
            String versionTemplate = a(-933480540 - 4929, 933480540 - 15944, (int) key);
            Object[] formatArgs = new Object[1];
            Object[] versionArgs = xj.a((char) versionKeyHigh, versionKeyMid, (char) versionKeyLow);
            Method versionMethod = xj.d(4675753771377009187L, key);
            String versionName;
            try {
                versionName = (String) versionMethod.invoke(this, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            formatArgs[0] = versionName;
            Object[] versionTextArgs = xj.a(messageHigh, messageKeyMid, messageLow, versionTemplate, formatArgs);
            Method versionTextMethod = xj.d(4802618210537855490L, key);
            String versionText;
            try {
                versionText = (String) versionTextMethod.invoke(null, versionTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction versionAction = new r(this, versionText);
            Object stateHolder = xj.c(4675423154240865981L, key).get(this);
            Object[] stateArgs = xj.a(stateKey);
            Method stateMethod = xj.d(4703857095802134591L, key);
            com.intellij.ide.j.H state;
            try {
                state = (com.intellij.ide.j.H) stateMethod.invoke(stateHolder, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int booleanValue;
            sized: {
                twoActions: {
                    markAction: {
                        IllegalArgumentException e;
                        IllegalArgumentException e1;
                        failure: {
                            IllegalArgumentException e2;
                            checkFailure: {
                                try {
                                    if (guard == null) {
                                        break twoActions;
                                    }
                                    if (state == null) {
                                        break markAction;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    try {
                                        throw a(e3);
                                    } catch (IllegalArgumentException e4) {
                                        e2 = e4;
                                        break checkFailure;
                                    }
                                }
                                try {
                                    try {
                                        Object[] checkArgs = xj.a(checkKey);
                                        Method checkMethod = xj.d(4650979228821723997L, key);
                                        try {
                                            booleanValue = ((Boolean) checkMethod.invoke(state, checkArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        if (guard == null) {
                                            break sized;
                                        }
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                        break checkFailure;
                                    }
                                    if (booleanValue == 0) {
                                        break markAction;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e = e3;
                                    break failure;
                                }
                                try {
                                    versionAction.putValue(a(-933480540 - 4930, -933480540 - -5585, (int) key), true);
                                    Object[] listArgs = xj.a(new Action[]{versionAction, action, trailingAction});
                                    Method listMethod = xj.d(4718148195818307121L, key);
                                    try {
                                        return (List) listMethod.invoke(null, listArgs);
                                    } catch (InvocationTargetException e3) {
                                        throw e3.getTargetException();
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    throw a(e1);
                                }
                            }
                            try {
                                throw a(e2);
                            } catch (IllegalArgumentException e3) {
                                e = e3;
                            }
                        }
                        try {
                            throw a(e);
                        } catch (IllegalArgumentException e2) {
                            e1 = e2;
                        }
                        throw a(e1);
                    }
                    action.putValue(a(-933480540 - 4927, -933480540 - 8073, (int) key), true);
                }
                booleanValue = 2;
            }
            Action[] actions = new Action[booleanValue];
            actions[0] = action;
            actions[1] = trailingAction;
            Object[] listArgs = xj.a(actions);
            Method listMethod = xj.d(4718148195818307121L, key);
            try {
                return (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void j_4(long key) {
        try {
            long eventKey = key ^ 0x43e0e8bb3791L;
            int eventKeyHigh = (int) (eventKey >>> 48);
            int eventKeyMid = (int) (eventKey << 16 >>> 32);
            int eventKeyLow = (int) (eventKey << 48 >>> 48);
            long serviceKey = key ^ 0x15f15358b500L;
            long builderKey = key ^ 0x125bf8e87d5eL;
            int builderKeyHigh = (int) (builderKey >>> 48);
            int builderKeyMid = (int) (builderKey << 16 >>> 32);
            int builderKeyLow = (int) (builderKey << 48 >>> 48);
            long productKey = key ^ 0x340dc3326f0eL;
            long urlKey = key ^ 0x7db6a6be3f50L;
            Object statistics = xj.c(-6278648736468947054L, key).get(this);
            Object[] eventArgs = xj.a((char) eventKeyHigh, xj.c(-6278780123312931116L, key).get(null),
                    xj.c(-6278808947762745590L, key).get(null), eventKeyMid, (char) eventKeyLow);
            Method eventMethod = xj.d(-6278666281855079116L, key);
            try {
                eventMethod.invoke(statistics, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] serviceArgs = xj.a(serviceKey);
            Method serviceMethod = xj.d(-6132875087133434427L, key);
            Object service;
            try {
                service = serviceMethod.invoke(null, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] builderArgs = xj.a((char) builderKeyHigh, builderKeyMid, (char) builderKeyLow);
            Method builderMethod = xj.d(-6160184047335531292L, key);
            com.intellij.ide.j.V builder;
            try {
                builder = (com.intellij.ide.j.V) builderMethod.invoke(service, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.j.V urlBuilder = builder;
            Object productHolder = xj.c(-6280204678678696313L, key).get(this);
            Object[] productArgs = xj.a(productKey);
            Method productMethod = xj.d(-6233757506036217851L, key);
            Object product;
            try {
                product = productMethod.invoke(productHolder, productArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = xj.a(product, false, urlKey);
            Method urlMethod = xj.d(-6260163678183458645L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(urlBuilder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void j(Runnable onStart, long key, Runnable onFinish) {
        try {
            long startKey = key ^ 0x63b8327d4b9eL;
            long taskKey = key ^ 0x4c1e2bf415a8L;
            Object holder = xj.c(-6411775873891098549L, key).get(this);
            Object[] startArgs = xj.a(startKey);
            Method startMethod = xj.d(-6411436996989893708L, key);
            try {
                startMethod.invoke(holder, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            onStart.run();
            Object[] taskArgs = xj.a(taskKey, (Callable<s>) () -> {
                try {
                    long lambdaKey = 16556422032482L;
                    Object[] loadArgs = xj.a(lambdaKey ^ 0x6903a072a9a9L);
                    Method loadMethod = xj.d(8044875527106499589L, lambdaKey);
                    try {
                        return (s) loadMethod.invoke(this, loadArgs);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, (Consumer<s>) result -> {
                try {
                    long lambdaKey = 23204642790873L;
                    long messageKey = lambdaKey ^ 0x532b9edb6809L;
                    int messageKeyHigh = (int) (messageKey >>> 48);
                    int messageKeyMid = (int) (messageKey << 16 >>> 32);
                    int messageKeyLow = (int) (messageKey << 48 >>> 48);
                    long errorKey = lambdaKey ^ 0x47e5ab356a4L;
                    long dataKey = lambdaKey ^ 0x3c66f2a659ceL;
                    long applyKey = lambdaKey ^ 0x156277ccb7fL;
                    long refreshKey = lambdaKey ^ 0x7aabf301f36aL;
                    long resetKey = lambdaKey ^ 0x1fbb381e8fe9L;
                    com.intellij.ide.j.d[] flowGuard = i.j();
                    apply: {
                        Exception e1;
                        try {
                            if (flowGuard == null) {
                                return;
                            }
                            try {
                                if ((j) xj.c(-7054308313951928855L, lambdaKey).get(result) == null) {
                                    ((Logger) xj.c(-7053879545574831640L, lambdaKey).get(null))
                                            .error(a(-1065468030 - 17638, 1065468030 + (char) -18528, (int) lambdaKey));
                                    Object[] messageArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                                            a(-1065468030 - 17647, -1065468030 - 19828, (int) lambdaKey), new Object[0]);
                                    Method messageMethod = xj.d(-7179845898349869832L, lambdaKey);
                                    Object message;
                                    try {
                                        message = messageMethod.invoke(null, messageArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                    Object[] errorArgs = xj.a(message, xj.c(-7054012574267517644L, lambdaKey).get(null), errorKey);
                                    Method errorMethod = xj.d(-7053793690884760376L, lambdaKey);
                                    try {
                                        errorMethod.invoke(this, errorArgs);
                                        return;
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                }
                                break apply;
                            } catch (Exception e2) {
                                e1 = e2;
                            }
                        } catch (Exception e2) {
                            try {
                                throw a(e2);
                            } catch (Exception e3) {
                                e1 = e3;
                            }
                        }
                        throw a(e1);
                    }
                    try {
                        Object target = xj.c(-7054832237278652345L, lambdaKey).get(this);
                        Object source = xj.c(-7054832237278652345L, lambdaKey).get(this);
                        Object[] dataArgs = xj.a(dataKey);
                        Method dataMethod = xj.d(-6936327411002933563L, lambdaKey);
                        Object data;
                        try {
                            data = dataMethod.invoke(source, dataArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        Object[] applyArgs = xj.a(applyKey, data, xj.c(-7054238007373055983L, lambdaKey).get(result));
                        Method applyMethod = xj.d(-7178218172934847100L, lambdaKey);
                        try {
                            applyMethod.invoke(target, applyArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        ((Runnable) xj.c(-7054161375881530614L, lambdaKey).get(this)).run();
                        Object[] refreshArgs = xj.a(refreshKey);
                        Method refreshMethod = xj.d(-7054089238460406214L, lambdaKey);
                        try {
                            refreshMethod.invoke(this, refreshArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        Object resetTarget = xj.c(-7054832237278652345L, lambdaKey).get(this);
                        Object[] resetArgs = xj.a(resetKey, false);
                        Method resetMethod = xj.d(-7053947577297596044L, lambdaKey);
                        try {
                            resetMethod.invoke(resetTarget, resetArgs);
                            return;
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    } catch (Exception e1) {
                        ((Logger) xj.c(-7053879545574831640L, lambdaKey).get(null)).error(e1);
                        Object[] errorArgs = xj.a(e1.getMessage(), xj.c(-7054012574267517644L, lambdaKey).get(null), errorKey);
                        Method errorMethod = xj.d(-7053793690884760376L, lambdaKey);
                        try {
                            errorMethod.invoke(this, errorArgs);
                        } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                        }
                    } finally {
                        onFinish.run();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, (Consumer<Exception>) error -> {
                try {
                    long lambdaKey = 58150982090957L;
                    long detailKey = lambdaKey ^ 0x324a9692f9d8L;
                    long errorKey = lambdaKey ^ 0x2587ce6f4bb0L;
                    com.intellij.ide.j.d[] flowGuard = i.j();
                    ((Logger) xj.c(-9002779129124072196L, lambdaKey).get(null)).error(error);
                    String message = error.getMessage();
                    com.intellij.ide.j.d[] guard = flowGuard;
                    boolean flag;
                    decided: {
                        checkType: {
                            try {
                                flag = error instanceof com.intellij.ide.j.m;
                                if (guard == null) {
                                    break decided;
                                }
                                if (!flag) {
                                    break checkType;
                                }
                            } catch (IllegalArgumentException e2) {
                                throw a(e2);
                            }
                            com.intellij.ide.j.m failure = (com.intellij.ide.j.m) error;
                            try {
                                Object[] detailArgs = xj.a(detailKey);
                                Method detailMethod = xj.d(-9017161702446219171L, lambdaKey);
                                String detail;
                                try {
                                    detail = (String) detailMethod.invoke(failure, detailArgs);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                                flag = StringUtil.isEmpty(detail);
                                if (guard == null) {
                                    break decided;
                                }
                                if (flag) {
                                    break checkType;
                                }
                            } catch (IllegalArgumentException e2) {
                                throw a(e2);
                            }
                            Object[] detailArgs = xj.a(detailKey);
                            Method detailMethod = xj.d(-9017161702446219171L, lambdaKey);
                            try {
                                message = (String) detailMethod.invoke(failure, detailArgs);
                            } catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                            }
                        }
                        flag = error instanceof jR;
                    }
                    com.intellij.ide.j.o.g kind;
                    chosen: {
                        try {
                            if (flag) {
                                kind = (com.intellij.ide.j.o.g) xj.c(-9004894444287941293L, lambdaKey).get(null);
                                break chosen;
                            }
                        } catch (IllegalArgumentException e2) {
                            throw a(e2);
                        }
                        kind = (com.intellij.ide.j.o.g) xj.c(-9002909963622201312L, lambdaKey).get(null);
                    }
                    com.intellij.ide.j.o.g errorKind = kind;
                    Object[] errorArgs = xj.a(message, errorKind, errorKey);
                    Method errorMethod = xj.d(-9002759447538302500L, lambdaKey);
                    try {
                        errorMethod.invoke(this, errorArgs);
                    } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                    }
                    onFinish.run();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method taskMethod = xj.d(-6411358803492048012L, key);
            try {
                taskMethod.invoke(null, taskArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void A_3(long key) {
        try {
            long contextKey = key ^ 0x673191cd70aaL;
            long versionKey = key ^ 0x72d349584674L;
            int versionKeyHigh = (int) (versionKey >>> 48);
            int versionKeyMid = (int) (versionKey << 16 >>> 32);
            int versionKeyLow = (int) (versionKey << 48 >>> 48);
            long numberKey = key ^ 0x3f972e273914L;
            long stateKey = key ^ 0x46cd01a7aaa4L;
            long nameKey = key ^ 0x7d6a58b6dcc7L;
            int nameKeyHigh = (int) (nameKey >>> 48);
            int nameKeyMid = (int) (nameKey << 16 >>> 32);
            int nameKeyLow = (int) (nameKey << 48 >>> 48);
            long productKey = key ^ 0x7b8a60e85b43L;
            long codeKey = key ^ 0x5b4de332434cL;
            long builderKey = key ^ 0x609b3a7db8f4L;
            int builderKeyHigh = (int) (builderKey >>> 48);
            int builderKeyMid = (int) (builderKey << 16 >>> 32);
            int builderKeyLow = (int) (builderKey << 48 >>> 48);
            long urlBuilderKey = key ^ 0x1cefdc7e869aL;
            long urlKey = key ^ 0x1a8ec8917120L;
            com.intellij.ide.j.d[] flowGuard = i.j();
            Object[] contextArgs = xj.a(contextKey);
            Method contextMethod = xj.d(8019174097760311407L, key);
            com.intellij.ide.j.d context;
            try {
                context = (com.intellij.ide.j.d) contextMethod.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.j.d current = context;
            com.intellij.ide.j.d[] guard = flowGuard;
            Object[] versionArgs = xj.a((char) versionKeyHigh, versionKeyMid, (char) versionKeyLow);
            Method versionMethod = xj.d(8018963882936048862L, key);
            Object version;
            try {
                version = versionMethod.invoke(current, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] numberArgs = xj.a(numberKey);
            Method numberMethod = xj.d(8004444851887185856L, key);
            int number;
            try {
                number = (Integer) numberMethod.invoke(version, numberArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String numberText = Integer.toString(number);
            Object stateHolder = xj.c(7886447117995731757L, key).get(this);
            Object[] stateArgs = xj.a(stateKey);
            Method stateMethod = xj.d(7842821198648741295L, key);
            com.intellij.ide.j.H state;
            try {
                state = (com.intellij.ide.j.H) stateMethod.invoke(stateHolder, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String name;
            resolved: {
                com.intellij.ide.j.H target;
                Object[] nameArgs;
                lookup: {
                    withArgs: {
                        present: {
                            IllegalArgumentException e;
                            try {
                                target = state;
                                nameArgs = guard;
                                if (key < 0L) {
                                    break lookup;
                                }
                                if (nameArgs == null) {
                                    break withArgs;
                                }
                                if (target != null) {
                                    break present;
                                }
                            } catch (IllegalArgumentException e1) {
                                try {
                                    throw a(e1);
                                } catch (IllegalArgumentException e2) {
                                    e = e2;
                                    throw a(e);
                                }
                            }
                            try {
                                name = null;
                                break resolved;
                            } catch (IllegalArgumentException e1) {
                                e = e1;
                            }
                            throw a(e);
                        }
                        target = state;
                    }
                    nameArgs = xj.a((char) nameKeyHigh, nameKeyMid, (char) nameKeyLow);
                }
                Method nameMethod = xj.d(8016123211648175817L, key);
                com.intellij.ide.j.H nameTarget = target;
                Object[] nameCallArgs = nameArgs;
                try {
                    name = (String) nameMethod.invoke(nameTarget, nameCallArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String stateName = name;
            Object productHolder = xj.c(7886415163560235545L, key).get(this);
            Object[] productArgs = xj.a(productKey);
            Method productMethod = xj.d(7837747567771217997L, key);
            Object product;
            try {
                product = productMethod.invoke(productHolder, productArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] codeArgs = xj.a(codeKey);
            Method codeMethod = xj.d(7828502619722391394L, key);
            String code;
            try {
                code = (String) codeMethod.invoke(product, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String productCode = code;
            Object[] builderArgs = xj.a((char) builderKeyHigh, builderKeyMid, (char) builderKeyLow);
            Method builderMethod = xj.d(8009885033627933006L, key);
            Object builderSource;
            try {
                builderSource = builderMethod.invoke(current, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlBuilderArgs = xj.a(urlBuilderKey);
            Method urlBuilderMethod = xj.d(7840546587398155764L, key);
            Object urlBuilder;
            try {
                urlBuilder = urlBuilderMethod.invoke(builderSource, urlBuilderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = xj.a(stateName, numberText, urlKey, productCode);
            Method urlMethod = xj.d(7793474595234086900L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(urlBuilder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String address;
            try {
                address = url;
                if (guard != null) {
                    if (address == null) {
                        return;
                    }
                    address = url;
                }
            } catch (IllegalArgumentException e) {
                throw a(e);
            }
            BrowserUtil.browse(address);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void j(long key, JComponent component) {
        try {
            long eventKey = key ^ 0x63aff4d8c7ebL;
            int eventKeyHigh = (int) (eventKey >>> 48);
            int eventKeyMid = (int) (eventKey << 16 >>> 32);
            int eventKeyLow = (int) (eventKey << 48 >>> 48);
            Object statistics = xj.c(2489892722367964610L, key).get(this);
            Object[] eventArgs = xj.a((char) eventKeyHigh, eventKeyMid, (char) eventKeyLow, xj.c(2489761337545372804L, key).get(null));
            Method eventMethod = xj.d(2489478281908923066L, key);
            try {
                eventMethod.invoke(statistics, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            HttpConfigurable.editConfigurable(component);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void j(long key, Consumer listener) {
        try {
            Object listeners = xj.c(1017410915016066731L, key).get(this);
            Object[] args = xj.a(listener);
            Method addMethod = xj.d(896360447101628748L, key);
            try {
                addMethod.invoke(listeners, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private s A_4(long key) throws com.intellij.ide.j.m {
        try {
            long modeKey = key ^ 0x34d966597735L;
            long agreementKey = key ^ 0x10ecd014fd4bL;
            long messageKey = key ^ 0x203c2973301bL;
            int messageKeyHigh = (int) (messageKey >>> 48);
            int messageKeyMid = (int) (messageKey << 16 >>> 32);
            int messageKeyLow = (int) (messageKey << 48 >>> 48);
            long errorKey = key ^ 0x39cce9f003a0L;
            long settingsKey = key ^ 0x72362441f03bL;
            long requestKey = key ^ 0x20b4522d4cbL;
            long applyKey = key ^ 0x4ba8efa67282L;
            int applyKeyHigh = (int) (applyKey >>> 48);
            int applyKeyMid = (int) (applyKey << 16 >>> 32);
            int applyKeyLow = (int) (applyKey << 48 >>> 48);
            long resultKey = key ^ 0x2cbffac5bc93L;
            long licenseKey = key ^ 0x4b34ba29cbf1L;
            long dataKey = key ^ 0x1fe7a4247928L;
            long updateKey = key ^ 0x47486bcdb532L;
            int updateKeyHigh = (int) (updateKey >>> 48);
            int updateKeyMid = (int) (updateKey << 16 >>> 32);
            int updateKeyLow = (int) (updateKey << 48 >>> 48);
            com.intellij.ide.j.d[] flowGuard = i.j();
            a owner;
            useLicense: {
                useAgreement: {
                    try {
                        owner = this;
                        if (flowGuard == null) {
                            break useLicense;
                        }
                        Object store = xj.c(-4176484529052403359L, key).get(owner);
                        Object[] modeArgs = xj.a(modeKey);
                        Method modeMethod = xj.d(-4082305340320492625L, key);
                        com.intellij.ide.j.A.l mode;
                        try {
                            mode = (com.intellij.ide.j.A.l) modeMethod.invoke(store, modeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (mode != (com.intellij.ide.j.A.l) xj.c(-4085628714815998752L, key).get(null)) {
                            break useAgreement;
                        }
                    } catch (com.intellij.ide.j.m ex) {
                        throw a(ex);
                    }
                    Object[] agreementArgs = xj.a(agreementKey, xj.c(-4176454910946033579L, key).get(this));
                    Method agreementMethod = xj.d(-4176276629651559447L, key);
                    AE agreement;
                    try {
                        agreement = (AE) agreementMethod.invoke(null, agreementArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        if (agreement == null) {
                            Object[] messageArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                                    a(2010482730 + 6754, 2010482730 + 17102, (int) key), new Object[0]);
                            Method messageMethod = xj.d(-4301391581087802134L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new jR(errorKey, message);
                        }
                    } catch (com.intellij.ide.j.m ex) {
                        throw a(ex);
                    }
                    Object store = xj.c(-4176484529052403359L, key).get(this);
                    Object[] settingsArgs = xj.a(settingsKey);
                    Method settingsMethod = xj.d(-4054000117508285643L, key);
                    com.intellij.ide.dialog.M settings;
                    try {
                        settings = (com.intellij.ide.dialog.M) settingsMethod.invoke(store, settingsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    com.intellij.ide.j.Q.jb scope = (com.intellij.ide.j.Q.jb) xj.c(-4298348649402254575L, key).get(null);
                    Object[] listArgs = xj.d();
                    Method listMethod = xj.d(-4294171128783923968L, key);
                    List items;
                    try {
                        items = (List) listMethod.invoke(null, listArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] requestArgs = xj.a(new com.intellij.ide.j.Q.Z(requestKey, settings, scope, items), (char) applyKeyHigh, applyKeyMid, (char) applyKeyLow);
                    Method requestMethod = xj.d(-4298246723352530700L, key);
                    try {
                        requestMethod.invoke(agreement, requestArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] resultArgs = xj.a(resultKey);
                    Method resultMethod = xj.d(-4298573032145510695L, key);
                    AU result;
                    try {
                        result = (AU) resultMethod.invoke(agreement, resultArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new s(agreement, result);
                }
                owner = this;
            }
            Object[] licenseArgs = xj.a(licenseKey, xj.c(-4176454910946033579L, key).get(owner));
            Method licenseMethod = xj.d(-4176376458538692242L, key);
            AR license;
            try {
                license = (AR) licenseMethod.invoke(null, licenseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AR target;
            Object[] callArgs;
            fetch: {
                noGuard: {
                    found: {
                        com.intellij.ide.j.m failure;
                        try {
                            if (false) {
                                throw (com.intellij.ide.j.m) null;
                            }
                            target = license;
                            callArgs = flowGuard;
                            if (key < 0L) {
                                break fetch;
                            }
                            if (callArgs == null) {
                                break noGuard;
                            }
                            if (target != null) {
                                break found;
                            }
                        } catch (com.intellij.ide.j.m e1) {
                            try {
                                throw a(e1);
                            } catch (com.intellij.ide.j.m e2) {
                                failure = e2;
                                throw a(failure);
                            }
                        }
                        try {
                            Object[] messageArgs = xj.a((char) messageKeyHigh, messageKeyMid, (char) messageKeyLow,
                                    a(2010482730 + 6757, 2010482730 + 4524, (int) key), new Object[0]);
                            Method messageMethod = xj.d(-4301391581087802134L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new jR(errorKey, message);
                        } catch (com.intellij.ide.j.m e1) {
                            failure = e1;
                        }
                        throw a(failure);
                    }
                    Object[] dataArgs = xj.a(dataKey);
                    Method dataMethod = xj.d(-4303965610187308040L, key);
                    Object data;
                    try {
                        data = dataMethod.invoke(license, dataArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] updateArgs = xj.a((char) updateKeyHigh, updateKeyMid, (char) updateKeyLow, data);
                    Method updateMethod = xj.d(-4303813305807789416L, key);
                    try {
                        updateMethod.invoke(license, updateArgs);
                        target = license;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                callArgs = xj.d();
            }
            Method fetchMethod = xj.d(-4303906149368709274L, key);
            AR fetchTarget = target;
            Object[] fetchArgs = callArgs;
            j terms;
            try {
                terms = (j) fetchMethod.invoke(fetchTarget, fetchArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new s(license, terms);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void j(String message, com.intellij.ide.j.o.g kind, long key) {
        try {
            long showKey = key ^ 0x2f4ef16d541fL;
            Object view = xj.c(-3982925724197105674L, key).get(this);
            Object[] showArgs = xj.a(showKey, kind);
            Method showMethod = xj.d(-3982424316226982606L, key);
            try {
                showMethod.invoke(view, showArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((List) xj.c(-3981834920171175928L, key).get(this)).forEach((Consumer<Consumer>) listener -> {
                try {
                    long lambdaKey = 7196169535080L;
                    Object[] messageArgs = xj.a(message);
                    Method acceptMethod = xj.d(-30894248135762537L, lambdaKey);
                    try {
                        acceptMethod.invoke(listener, messageArgs);
                        return;
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static AE j(long key, com.intellij.ide.j.j.z registry) {
        try {
            long typeKey = key ^ 0x5f9d951afc97L;
            long lookupKey = key ^ 0x2ee32c8f0595L;
            Object[] typeArgs = xj.a(typeKey);
            Method typeMethod = xj.d(4243610220982557596L, key);
            Object type;
            try {
                type = typeMethod.invoke(registry, typeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] lookupArgs = xj.a(lookupKey, type);
            Method lookupMethod = xj.d(4246975841727054896L, key);
            Object found;
            try {
                found = lookupMethod.invoke(registry, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = xj.d();
            Method streamMethod = xj.d(4236782337914054215L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(found, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = xj.a((Predicate<com.intellij.ide.j.F>) element -> element instanceof AE);
            Method filterMethod = xj.d(4237042123850545721L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = xj.a((Function<com.intellij.ide.j.F, AE>) element -> (AE) element);
            Method mapMethod = xj.d(4122053628405243233L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = xj.d();
            Method firstMethod = xj.d(4204859178832737493L, key);
            Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = xj.a(null);
            Method fallbackMethod = xj.d(4204695241900041944L, key);
            Object agreement;
            try {
                agreement = fallbackMethod.invoke(first, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AE) agreement;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static AR j_5(long key, com.intellij.ide.j.j.z registry) {
        try {
            long typeKey = key ^ 0x445ff27ca2dL;
            long lookupKey = key ^ 0x753b46b2332fL;
            Object[] typeArgs = xj.a(typeKey);
            Method typeMethod = xj.d(891166111114784038L, key);
            Object type;
            try {
                type = typeMethod.invoke(registry, typeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] lookupArgs = xj.a(lookupKey, type);
            Method lookupMethod = xj.d(885539924696347274L, key);
            Object found;
            try {
                found = lookupMethod.invoke(registry, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = xj.d();
            Method streamMethod = xj.d(897985228129767677L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(found, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = xj.a((Predicate<com.intellij.ide.j.F>) element -> element instanceof AR);
            Method filterMethod = xj.d(898086064836004995L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = xj.a((Function<com.intellij.ide.j.F, AR>) element -> (AR) element);
            Method mapMethod = xj.d(1120870977149430747L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = xj.d();
            Method firstMethod = xj.d(928008693807612527L, key);
            Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = xj.a(null);
            Method fallbackMethod = xj.d(927829294653575266L, key);
            Object license;
            try {
                license = fallbackMethod.invoke(first, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (AR) license;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void j(long key, Callable task, Consumer onSuccess, Consumer onError) {
        try {
            Application application = ApplicationManager.getApplication();
            Object[] args = xj.a((Runnable) () -> {
                try {
                    long lambdaKey = 99023872710906L;
                    try {
                        Object[] callArgs = xj.d();
                        Method callMethod = xj.d(-2649042997731867051L, lambdaKey);
                        Object value;
                        try {
                            value = callMethod.invoke(task, callArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long innerKey = 127628577141654L;
                                Object[] acceptArgs = xj.a(value);
                                Method acceptMethod = xj.d(-978319878599225239L, innerKey);
                                try {
                                    acceptMethod.invoke(onSuccess, acceptArgs);
                                    return;
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        });
                    } catch (Exception e1) {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long innerKey = 126511934164375L;
                                Object[] acceptArgs = xj.a(e1);
                                Method acceptMethod = xj.d(5507137483437403752L, innerKey);
                                try {
                                    acceptMethod.invoke(onError, acceptArgs);
                                    return;
                                } catch (InvocationTargetException e3) {
                                    throw e3.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        });
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method executeMethod = xj.d(-5759162252516698117L, key);
            try {
                executeMethod.invoke(application, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the error that belongs to the given null-check index.
    private static void j(int index) {
        try {
            long seed = 21304597148603L;
            com.intellij.ide.j.d[] flowGuard = i.j();
            String format;
            formatChosen: {
                try {
                    switch (index) {
                        case 3:
                        case 4:
                            break;
                        default:
                            format = a(1559339790 - 3611, -1559339790 - 12554, (int) seed);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException e) {
                    throw a(e);
                }
                format = a(1559339790 - 3612, 1559339790 - 2678, (int) seed);
            }
            int size;
            sized: {
                IllegalArgumentException e;
                try {
                    size = index;
                    if (flowGuard == null) {
                        break sized;
                    }
                    switch (size) {
                        case 3:
                        case 4:
                            size = 2;
                            break sized;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        throw a(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw a(e);
                    }
                }
                try {
                    size = 3;
                    break sized;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw a(e);
            }
            Object[] args;
            filled: {
                IllegalArgumentException e;
                stateCase: {
                    IllegalArgumentException e1;
                    rethrowOuter: {
                        caseTwo: {
                            IllegalArgumentException e2;
                            rethrowMiddle: {
                                caseOne: {
                                    IllegalArgumentException e3;
                                    rethrowInner: {
                                        try {
                                            args = new Object[size];
                                            if (flowGuard == null) {
                                                break filled;
                                            }
                                            switch (index) {
                                                case 1:
                                                    break caseOne;
                                                case 2:
                                                    break caseTwo;
                                                case 3:
                                                case 4:
                                                    break stateCase;
                                                default:
                                                    break;
                                            }
                                        } catch (IllegalArgumentException e4) {
                                            try {
                                                throw a(e4);
                                            } catch (IllegalArgumentException e5) {
                                                e3 = e5;
                                                break rethrowInner;
                                            }
                                        }
                                        try {
                                            try {
                                                args[0] = a(1559339790 - 3609, -1559339790 - 15004, (int) seed);
                                                if (flowGuard == null) {
                                                    break caseOne;
                                                }
                                                break filled;
                                            } catch (IllegalArgumentException e4) {
                                                e3 = e4;
                                            }
                                        } catch (IllegalArgumentException e4) {
                                            e2 = e4;
                                            break rethrowMiddle;
                                        }
                                    }
                                    try {
                                        throw a(e3);
                                    } catch (IllegalArgumentException e4) {
                                        e2 = e4;
                                        break rethrowMiddle;
                                    }
                                }
                                try {
                                    try {
                                        args[0] = a(1559339790 - 3610, -1559339790 - 9962, (int) seed);
                                        if (flowGuard == null) {
                                            break caseTwo;
                                        }
                                        break filled;
                                    } catch (IllegalArgumentException e3) {
                                        e2 = e3;
                                    }
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break rethrowOuter;
                                }
                            }
                            try {
                                throw a(e2);
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break rethrowOuter;
                            }
                        }
                        try {
                            try {
                                args[0] = a(1559339790 - 3607, -1559339790 - 9011, (int) seed);
                                if (flowGuard == null) {
                                    break stateCase;
                                }
                                break filled;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw a(e);
                        }
                    }
                    try {
                        throw a(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw a(e);
                    }
                }
                try {
                    args[0] = a(1559339790 - 3608, 1559339790 - 7067, (int) seed);
                    break filled;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw a(e);
            }
            secondFilled: {
                IllegalArgumentException e;
                caseFour: {
                    IllegalArgumentException e1;
                    rethrowSecond: {
                        try {
                            switch (index) {
                                case 3:
                                    break;
                                case 4:
                                    break caseFour;
                                default:
                                    args[1] = a(1559339790 - 3621, 1559339790 + 1359, (int) seed);
                                    if (flowGuard == null) {
                                        break;
                                    }
                                    break secondFilled;
                            }
                        } catch (IllegalArgumentException e2) {
                            try {
                                throw a(e2);
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break rethrowSecond;
                            }
                        }
                        try {
                            try {
                                args[1] = a(1559339790 - 3622, 1559339790 + 19227, (int) seed);
                                if (flowGuard == null) {
                                    break caseFour;
                                }
                                break secondFilled;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw a(e);
                        }
                    }
                    try {
                        throw a(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw a(e);
                    }
                }
                try {
                    args[1] = a(1559339790 - 3619, -1559339790 - 18805, (int) seed);
                    break secondFilled;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw a(e);
            }
            try {
                switch (index) {
                    case 3:
                    case 4:
                        break;
                    default:
                        args[2] = a(1559339790 - 3620, -1559339790 - 23136, (int) seed);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw a(e);
                } catch (IllegalArgumentException e1) {
                    throw a(e1);
                }
            }
            RuntimeException e;
            created: {
                String message;
                try {
                    message = String.format(format, args);
                    switch (index) {
                        case 3:
                        case 4:
                            break;
                        default:
                            e = new IllegalArgumentException(message);
                            break created;
                    }
                } catch (IllegalArgumentException e1) {
                    throw a(e1);
                }
                e = new IllegalStateException(message);
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Returns the exception unchanged.
    private static Exception a(Exception e) {
        return e;
    }

    // Decodes the table entry selected by the keys and caches the result.
    private static String a(int id, int salt, int seed) {
        int slot = (id ^ seed ^ 0x6742) & 0xffff;
        if (b[slot] == null) {
            char[] chars = a[slot].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0:
                    base = 27;
                    break;
                case 1:
                    base = 81;
                    break;
                case 2:
                    base = 214;
                    break;
                case 3:
                    base = 85;
                    break;
                case 4:
                    base = 204;
                    break;
                case 5:
                    base = 24;
                    break;
                case 6:
                    base = 170;
                    break;
                case 7:
                    base = 1;
                    break;
                case 8:
                    base = 245;
                    break;
                case 9:
                    base = 157;
                    break;
                case 10:
                    base = 22;
                    break;
                case 11:
                    base = 19;
                    break;
                case 12:
                    base = 246;
                    break;
                case 13:
                    base = 90;
                    break;
                case 14:
                    base = 212;
                    break;
                case 15:
                    base = 199;
                    break;
                case 16:
                    base = 252;
                    break;
                case 17:
                    base = 164;
                    break;
                case 18:
                    base = 77;
                    break;
                case 19:
                    base = 194;
                    break;
                case 20:
                    base = 5;
                    break;
                case 21:
                    base = 136;
                    break;
                case 22:
                    base = 123;
                    break;
                case 23:
                    base = 221;
                    break;
                case 24:
                    base = 171;
                    break;
                case 25:
                    base = 120;
                    break;
                case 26:
                    base = 151;
                    break;
                case 27:
                    base = 232;
                    break;
                case 28:
                    base = 222;
                    break;
                case 29:
                    base = 2;
                    break;
                case 30:
                    base = 119;
                    break;
                case 31:
                    base = 244;
                    break;
                case 32:
                    base = 165;
                    break;
                case 33:
                    base = 195;
                    break;
                case 34:
                    base = 80;
                    break;
                case 35:
                    base = 209;
                    break;
                case 36:
                    base = 115;
                    break;
                case 37:
                    base = 28;
                    break;
                case 38:
                    base = 158;
                    break;
                case 39:
                    base = 125;
                    break;
                case 40:
                    base = 114;
                    break;
                case 41:
                    base = 18;
                    break;
                case 42:
                    base = 179;
                    break;
                case 43:
                    base = 253;
                    break;
                case 44:
                    base = 113;
                    break;
                case 45:
                    base = 227;
                    break;
                case 46:
                    base = 74;
                    break;
                case 47:
                    base = 193;
                    break;
                case 48:
                    base = 64;
                    break;
                case 49:
                    base = 145;
                    break;
                case 50:
                    base = 127;
                    break;
                case 51:
                    base = 43;
                    break;
                case 52:
                    base = 17;
                    break;
                case 53:
                    base = 174;
                    break;
                case 54:
                    base = 93;
                    break;
                case 55:
                    base = 153;
                    break;
                case 56:
                    base = 20;
                    break;
                case 57:
                    base = 207;
                    break;
                case 58:
                    base = 111;
                    break;
                case 59:
                    base = 225;
                    break;
                case 60:
                    base = 34;
                    break;
                case 61:
                    base = 110;
                    break;
                case 62:
                    base = 99;
                    break;
                case 63:
                    base = 237;
                    break;
                case 64:
                    base = 248;
                    break;
                case 65:
                    base = 82;
                    break;
                case 66:
                    base = 3;
                    break;
                case 67:
                    base = 236;
                    break;
                case 68:
                    base = 40;
                    break;
                case 69:
                    base = 79;
                    break;
                case 70:
                    base = 135;
                    break;
                case 71:
                    base = 185;
                    break;
                case 72:
                    base = 217;
                    break;
                case 73:
                    base = 88;
                    break;
                case 74:
                    base = 163;
                    break;
                case 75:
                    base = 108;
                    break;
                case 76:
                    base = 139;
                    break;
                case 77:
                    base = 243;
                    break;
                case 78:
                    base = 224;
                    break;
                case 79:
                    base = 124;
                    break;
                case 80:
                    base = 176;
                    break;
                case 81:
                    base = 210;
                    break;
                case 82:
                    base = 133;
                    break;
                case 83:
                    base = 132;
                    break;
                case 84:
                    base = 42;
                    break;
                case 85:
                    base = 177;
                    break;
                case 86:
                    base = 255;
                    break;
                case 87:
                    base = 72;
                    break;
                case 88:
                    base = 155;
                    break;
                case 89:
                    base = 105;
                    break;
                case 90:
                    base = 254;
                    break;
                case 91:
                    base = 188;
                    break;
                case 92:
                    base = 156;
                    break;
                case 93:
                    base = 107;
                    break;
                case 94:
                    base = 65;
                    break;
                case 95:
                    base = 183;
                    break;
                case 96:
                    base = 128;
                    break;
                case 97:
                    base = 180;
                    break;
                case 98:
                    base = 143;
                    break;
                case 99:
                    base = 112;
                    break;
                case 100:
                    base = 6;
                    break;
                case 101:
                    base = 103;
                    break;
                case 102:
                    base = 142;
                    break;
                case 103:
                    base = 141;
                    break;
                case 104:
                    base = 161;
                    break;
                case 105:
                    base = 172;
                    break;
                case 106:
                    base = 187;
                    break;
                case 107:
                    base = 92;
                    break;
                case 108:
                    base = 102;
                    break;
                case 109:
                    base = 206;
                    break;
                case 110:
                    base = 62;
                    break;
                case 111:
                    base = 121;
                    break;
                case 112:
                    base = 182;
                    break;
                case 113:
                    base = 205;
                    break;
                case 114:
                    base = 50;
                    break;
                case 115:
                    base = 147;
                    break;
                case 116:
                    base = 190;
                    break;
                case 117:
                    base = 97;
                    break;
                case 118:
                    base = 184;
                    break;
                case 119:
                    base = 47;
                    break;
                case 120:
                    base = 16;
                    break;
                case 121:
                    base = 8;
                    break;
                case 122:
                    base = 23;
                    break;
                case 123:
                    base = 51;
                    break;
                case 124:
                    base = 178;
                    break;
                case 125:
                    base = 89;
                    break;
                case 126:
                    base = 76;
                    break;
                case 127:
                    base = 75;
                    break;
                case 128:
                    base = 167;
                    break;
                case 129:
                    base = 39;
                    break;
                case 130:
                    base = 213;
                    break;
                case 131:
                    base = 148;
                    break;
                case 132:
                    base = 175;
                    break;
                case 133:
                    base = 134;
                    break;
                case 134:
                    base = 226;
                    break;
                case 135:
                    base = 181;
                    break;
                case 136:
                    base = 219;
                    break;
                case 137:
                    base = 9;
                    break;
                case 138:
                    base = 10;
                    break;
                case 139:
                    base = 126;
                    break;
                case 140:
                    base = 152;
                    break;
                case 141:
                    base = 233;
                    break;
                case 142:
                    base = 11;
                    break;
                case 143:
                    base = 49;
                    break;
                case 144:
                    base = 218;
                    break;
                case 145:
                    base = 154;
                    break;
                case 146:
                    base = 146;
                    break;
                case 147:
                    base = 69;
                    break;
                case 148:
                    base = 100;
                    break;
                case 149:
                    base = 26;
                    break;
                case 150:
                    base = 240;
                    break;
                case 151:
                    base = 235;
                    break;
                case 152:
                    base = 162;
                    break;
                case 153:
                    base = 63;
                    break;
                case 154:
                    base = 216;
                    break;
                case 155:
                    base = 38;
                    break;
                case 156:
                    base = 70;
                    break;
                case 157:
                    base = 166;
                    break;
                case 158:
                    base = 41;
                    break;
                case 159:
                    base = 203;
                    break;
                case 160:
                    base = 67;
                    break;
                case 161:
                    base = 36;
                    break;
                case 162:
                    base = 202;
                    break;
                case 163:
                    base = 197;
                    break;
                case 164:
                    base = 149;
                    break;
                case 165:
                    base = 229;
                    break;
                case 166:
                    base = 94;
                    break;
                case 167:
                    base = 87;
                    break;
                case 168:
                    base = 230;
                    break;
                case 169:
                    base = 29;
                    break;
                case 170:
                    base = 54;
                    break;
                case 171:
                    base = 238;
                    break;
                case 172:
                    base = 98;
                    break;
                case 173:
                    base = 48;
                    break;
                case 174:
                    base = 106;
                    break;
                case 175:
                    base = 186;
                    break;
                case 176:
                    base = 241;
                    break;
                case 177:
                    base = 117;
                    break;
                case 178:
                    base = 234;
                    break;
                case 179:
                    base = 201;
                    break;
                case 180:
                    base = 138;
                    break;
                case 181:
                    base = 122;
                    break;
                case 182:
                    base = 60;
                    break;
                case 183:
                    base = 159;
                    break;
                case 184:
                    base = 231;
                    break;
                case 185:
                    base = 21;
                    break;
                case 186:
                    base = 223;
                    break;
                case 187:
                    base = 84;
                    break;
                case 188:
                    base = 7;
                    break;
                case 189:
                    base = 66;
                    break;
                case 190:
                    base = 137;
                    break;
                case 191:
                    base = 250;
                    break;
                case 192:
                    base = 31;
                    break;
                case 193:
                    base = 140;
                    break;
                case 194:
                    base = 118;
                    break;
                case 195:
                    base = 191;
                    break;
                case 196:
                    base = 96;
                    break;
                case 197:
                    base = 61;
                    break;
                case 198:
                    base = 59;
                    break;
                case 199:
                    base = 53;
                    break;
                case 200:
                    base = 73;
                    break;
                case 201:
                    base = 45;
                    break;
                case 202:
                    base = 95;
                    break;
                case 203:
                    base = 12;
                    break;
                case 204:
                    base = 116;
                    break;
                case 205:
                    base = 25;
                    break;
                case 206:
                    base = 196;
                    break;
                case 207:
                    base = 4;
                    break;
                case 208:
                    base = 56;
                    break;
                case 209:
                    base = 35;
                    break;
                case 210:
                    base = 68;
                    break;
                case 211:
                    base = 46;
                    break;
                case 212:
                    base = 242;
                    break;
                case 213:
                    base = 0;
                    break;
                case 214:
                    base = 239;
                    break;
                case 215:
                    base = 160;
                    break;
                case 216:
                    base = 13;
                    break;
                case 217:
                    base = 208;
                    break;
                case 218:
                    base = 91;
                    break;
                case 219:
                    base = 169;
                    break;
                case 220:
                    base = 173;
                    break;
                case 221:
                    base = 104;
                    break;
                case 222:
                    base = 168;
                    break;
                case 223:
                    base = 150;
                    break;
                case 224:
                    base = 144;
                    break;
                case 225:
                    base = 58;
                    break;
                case 226:
                    base = 129;
                    break;
                case 227:
                    base = 52;
                    break;
                case 228:
                    base = 249;
                    break;
                case 229:
                    base = 192;
                    break;
                case 230:
                    base = 30;
                    break;
                case 231:
                    base = 200;
                    break;
                case 232:
                    base = 32;
                    break;
                case 233:
                    base = 83;
                    break;
                case 234:
                    base = 130;
                    break;
                case 235:
                    base = 37;
                    break;
                case 236:
                    base = 228;
                    break;
                case 237:
                    base = 109;
                    break;
                case 238:
                    base = 33;
                    break;
                case 239:
                    base = 101;
                    break;
                case 240:
                    base = 247;
                    break;
                case 241:
                    base = 198;
                    break;
                case 242:
                    base = 189;
                    break;
                case 243:
                    base = 14;
                    break;
                case 244:
                    base = 15;
                    break;
                case 245:
                    base = 71;
                    break;
                case 246:
                    base = 57;
                    break;
                case 247:
                    base = 251;
                    break;
                case 248:
                    base = 78;
                    break;
                case 249:
                    base = 55;
                    break;
                case 250:
                    base = 86;
                    break;
                case 251:
                    base = 44;
                    break;
                case 252:
                    base = 220;
                    break;
                case 253:
                    base = 211;
                    break;
                case 254:
                    base = 215;
                    break;
                default:
                    base = 131;
                    break;
            }
            int offset = base;
            int mixed;
            int evenKey = ((mixed = salt ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char value = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (value ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            b[slot] = new String(chars).intern();
        }
        return b[slot];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
