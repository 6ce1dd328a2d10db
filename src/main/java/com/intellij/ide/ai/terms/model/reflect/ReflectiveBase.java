/*
 * Adapts a BannerOwner by forwarding each interface call to a field and a method that
 * ReflectionHelper looks up from two long keys: a constant fixed at the call site and the per-call
 * hash or packed tag. Each forwarder reads the target object from a field of this instance,
 * invokes the resolved method on it, unwraps InvocationTargetException so the target's own
 * exception surfaces, and rethrows any throwable unchecked through sneakyThrow. resolveStatic
 * picks an EventContext by walking a chain of owner-kind tests whose guards depend on the hash
 * sign and on the static registry. eventGroup maps a context's ordinal through an int table to one
 * of two static groups. The static initializer fills the from table and sets the registry;
 * decodeString lazily fills the parallel to cache, which throwFormatted uses to build its
 * exception message.
 */
package com.intellij.ide.ai.terms.model.reflect;

import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.statistics.EventContext;
import com.intellij.ide.statistics.EventGroup;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.ai.terms.model.AccountBannerOwner;
import com.intellij.ide.ai.terms.BannerListener;
import com.intellij.ide.ai.terms.BannerOwner;
import com.intellij.ide.ai.terms.model.CompositeBannerOwner;
import com.intellij.ide.ai.terms.model.DefaultBannerOwner;
import com.intellij.ide.ai.terms.model.DialogBannerOwner;
import com.intellij.ide.ai.terms.DialogHost;
import com.intellij.ide.ai.terms.model.FooterBannerOwner;
import com.intellij.ide.ai.terms.model.HeaderBannerOwner;
import com.intellij.ide.ai.terms.LicenseOwner;
import com.intellij.ide.ai.terms.model.NestedBannerOwner;
import com.intellij.ide.ai.terms.model.PrimaryBannerOwner;
import com.intellij.ide.ai.terms.ProductModel;
import com.intellij.ide.ai.terms.Subscription;
import com.intellij.ide.ai.terms.model.ToolWindowBannerOwner;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards its calls through reflective field and method lookups.
 */
public abstract class ReflectiveBase<M extends BannerOwner> implements BannerOwner {
    /**
     * Wrapped owner passed to the constructor; subclasses read it, and it is never reassigned
     * after construction.
     */
    protected final M owner;
    /**
     * Shared static array that gates many branches below, which proceed only while it is non-null.
     * The static initializer sets it to a fresh four-element array, so it stays non-null unless
     * setRegistry is later called with null. It is neither volatile nor synchronized.
     */
    private static AiTermsAction[] registry;
    /**
     * Encoded entries produced by the static initializer, holding the first table's chunks
     * followed by the second table's; decodeString reads one entry per slot.
     */
    private static final String[] from;
    /**
     * Lazily filled cache that parallels from slot for slot; a null entry means that slot has not
     * been decoded yet.
     */
    private static final String[] to;

    // Decodes the two string tables; the second one uses a different key.
    static {
        // Chunks from both passes land here in order; with four places, a fifth chunk would throw
        // ArrayIndexOutOfBoundsException.
        String[] decoded = new String[4];
        int count = 0;
        AiTermsAction[] actions = new AiTermsAction[4];
        String data = "";
        int dataLength = ""
                .length();
        // The registry is set before the loop runs, so every static method sees a non-null array
        // from class initialization onward.
        setRegistry(actions);
        // Only the first chunk's length comes from this char constant (a char literal used as a
        // number); each later length is read from the data character that follows the previous
        // chunk.
        char chunkLength = '*';
        // Starts at -1 because the loop increments before reading, so the first chunk begins at
        // index 0 and each later increment steps past the length character.
        int pos = -1;
        int key = 85;
        boolean secondTable = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period seven over positions within a chunk and is combined
                // with the pass key. For example, with key 85, index 0 uses 85 ^ 5 = 80, and index
                // 8 reuses the case for 8 % 7 = 1.
                switch (index % 7) {
                    case 0:
                        mask = 5;
                        break;
                    case 1:
                        mask = 14;
                        break;
                    case 2:
                        mask = 16;
                        break;
                    case 3:
                        mask = 70;
                        break;
                    case 4:
                        mask = 33;
                        break;
                    case 5:
                        mask = 30;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                // XOR with the same value is its own inverse, so applying key ^ mask again would
                // restore the original char.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // count advances only after storing, so chunks keep their order across both passes;
            // intern returns the pooled instance of equal strings.
            decoded[count++] = new String(chars).intern();
            // After advancing past the chunk, pos points at the next length character if one
            // remains; otherwise this table is exhausted.
            if ((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            // Reaching the end while already on the second table ends the loop, so at most two
            // tables are processed.
            if (secondTable) {
                break;
            }
            // The second table restarts with its own data, an initial length of '\t', pos at -1
            // and key 40, reusing the same mask cycle.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\t';
            pos = -1;
            key = 40;
            secondTable = true;
        }
        from = decoded;
        // Sized like decoded, so each from index has a matching cache slot in to.
        to = new String[4];
    }

    /**
     * Stores the owner as given, with no null check.
     */
    protected ReflectiveBase(final M owner) {
        this.owner = owner;
    }

    /**
     * Reads the field chosen by the constant key and callHash from this instance and casts it. A
     * failed lookup, access or cast is rethrown unchanged through sneakyThrow.
     */
    public BannerOwner delegate(long callHash) {
        try {
            return (BannerOwner) ReflectionHelper.resolveField(-443399509220838261L, callHash)
                    .get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the event that EventQueue is currently dispatching on the calling thread when it is
     * an ActionEvent, and null otherwise. When registry is null, the type test is skipped and the
     * current event is cast directly, so a null event still yields null. callHash plays no part in
     * the result.
     */
    @Nullable
    protected ActionEvent currentActionEvent(long callHash) {
        AiTermsAction[] registry = registry();
        final AWTEvent event = EventQueue.getCurrentEvent();
        if (registry != null && !(event instanceof ActionEvent)) {
            return null;
        }
        return (ActionEvent) event;
    }

    /**
     * Reads a host object from a field of this instance and invokes the resolved method on it with
     * callHash. For a non-negative hash whose result is null, it then invokes a static method with
     * 0 before returning. Every failure leaves through sneakyThrow.
     */
    @Override
    @NotNull
    public AiTermsContext invokeResult(long callHash) {
        try {
            // XOR with 0 leaves the value unchanged, so command equals callHash.
            long command = callHash ^ 0L;
            try {
                Object hostCandidate = ReflectionHelper.resolveField(-520249023438506604L, callHash)
                        .get(this);
                Object[] args = ReflectionHelper.pack(command);
                Method target = ReflectionHelper.resolveMethod(-544221872237395095L, callHash);
                AiTermsContext res;
                try {
                    res = (AiTermsContext) target.invoke(hostCandidate, args);
                } catch (InvocationTargetException e) {
                    // getTargetException yields what the invoked method itself threw, so callers
                    // see that exception instead of the reflection wrapper.
                    throw e.getTargetException();
                }
                // The null follow-up runs only for callHash >= 0. A negative hash returns a null
                // result directly, and if the static call returns normally, null is returned here
                // as well.
                if (callHash >= 0L && res == null) {
                    Object[] args2 = ReflectionHelper.pack(0);
                    Method method = ReflectionHelper.resolveMethod(-475228378602736166L, callHash);
                    try {
                        method.invoke(null, args2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return res;
            } catch (MatchException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Obtains a context from a method on this instance and translates its ordinal through a static
     * int table into one of two static EventGroup fields. For a positive hash with a null group,
     * it invokes a static method with 1 before returning.
     */
    @NotNull
    protected EventGroup eventGroup(long callHash) {
        try {
            // The context method receives callHash XOR a constant rather than the raw hash; the
            // group fields are still looked up with the raw callHash.
            long contextKey = callHash ^ 0xc48649b760aL;
            EventGroup group;
            try {
                // Read from a static field (get with null) and indexed by ordinal, so the table
                // must have an entry for every ordinal the context can take.
                int[] mapping = (int[]) ReflectionHelper.resolveField(-8111615841129415129L, callHash)
                        .get(null);
                Object[] args = ReflectionHelper.pack(contextKey);
                Method method = ReflectionHelper.resolveMethod(-8112651353419342397L, callHash);
                AiTermsContext context;
                try {
                    // Invoked with this as the receiver, so the resolved method must apply to this
                    // instance's class.
                    context = (AiTermsContext) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A table value of 1 selects the first static group and 2 selects the second; for
                // example, if the context's ordinal maps to 2, the second field is read. Any other
                // value throws MatchException, and a null context throws NullPointerException at
                // ordinal().
                switch (mapping[context.ordinal()]) {
                    case 1:
                        group = (EventGroup) ReflectionHelper.resolveField(-8524670022757834821L, callHash)
                                .get(null);
                        break;
                    case 2:
                        group = (EventGroup) ReflectionHelper.resolveField(-8583774586754088146L, callHash)
                                .get(null);
                        break;
                    default:
                        throw new MatchException(null, null);
                }
            } catch (MatchException mx) {
                throw passThrough(mx);
            }
            try {
                // Requires callHash strictly greater than 0, while invokeResult uses >= 0; this
                // call passes 1 where invokeResult passes 0.
                if (callHash > 0L && group == null) {
                    Object[] args = ReflectionHelper.pack(1);
                    Method method = ReflectionHelper.resolveMethod(-8111640407342218288L, callHash);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return group;
            } catch (MatchException mx) {
                throw passThrough(mx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Packs callHash XOR a constant together with a field value read from this instance, passes
     * both to a static method, and returns that method's result, which may be null.
     */
    @Nullable
    public EventContext eventContext(long callHash) {
        try {
            Object[] args = ReflectionHelper.pack(callHash ^ 0x9109942bb90L,
                    ReflectionHelper.resolveField(1976202009981998655L, callHash).get(this));
            Method method = ReflectionHelper.resolveMethod(1952126487167120440L, callHash);
            try {
                return (EventContext) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each block is entered only when registry is non-null and, for most blocks, when the hash
     * sign condition holds. A skipped block leaves matches unchanged, so an earlier instanceof
     * result is carried into a later block. For example, with callHash 0, an AccountBannerOwner
     * that is neither a PrimaryBannerOwner nor a LicenseOwner sets matches in the second block,
     * skips the three blocks that need a positive hash, and returns the field in the sixth block.
     */
    @Nullable
    protected static EventContext resolveStatic(@Nullable long callHash, @Nullable BannerOwner host) {
        try {
            // hostKey goes to the host-resolving method, while contextKey, which equals callHash,
            // goes to the follow-up static call.
            long hostKey = callHash ^ 0x1a066623cc01L;
            long contextKey = callHash ^ 0L;
            try {
                AiTermsAction[] registry = registry();
                // Each step either returns the context of the current owner kind or moves on to the next kind.
                boolean matches = host instanceof PrimaryBannerOwner;
                // With a null registry, every guarded block is skipped. The method then returns
                // null unless the host is a PrimaryBannerOwner, in which case it goes straight to
                // the final resolution path.
                if (registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6822654786176933065L, callHash).get(null);
                    }
                    matches = host instanceof LicenseOwner;
                }
                if (callHash >= 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6468417564034944214L, callHash).get(null);
                    }
                    matches = host instanceof AccountBannerOwner;
                }
                // Blocks guarded by callHash > 0 are skipped for a hash of 0, unlike those guarded
                // by >= 0.
                if (callHash > 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6468824914911277441L, callHash).get(null);
                    }
                    matches = host instanceof HeaderBannerOwner;
                }
                if (callHash > 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6468824914911277441L, callHash).get(null);
                    }
                    matches = host instanceof FooterBannerOwner;
                }
                if (callHash > 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6822567277331396468L, callHash).get(null);
                    }
                    matches = host instanceof DefaultBannerOwner;
                }
                if (callHash >= 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6468770524349473399L, callHash).get(null);
                    }
                    matches = host instanceof DialogBannerOwner;
                }
                if (callHash >= 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6822399376018980057L, callHash).get(null);
                    }
                    matches = host instanceof ToolWindowBannerOwner;
                }
                if (callHash >= 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6376143097931259820L, callHash).get(null);
                    }
                    matches = host instanceof ProductModel;
                }
                if (callHash > 0L && registry != null) {
                    if (matches) {
                        return (EventContext) ReflectionHelper.resolveField(-6376143097931259820L, callHash).get(null);
                    }
                    matches = host instanceof NestedBannerOwner;
                }
                // The three resolving paths share one shape: a method invoked on the host, with a
                // static field value and hostKey, produces a second owner, which is cast to
                // BannerOwner and passed with contextKey to a static method whose result is
                // returned. Only the static field read first differs between them.
                if (callHash >= 0L && registry != null) {
                    if (matches) {
                        Object[] hostArgs = ReflectionHelper.pack(
                                ReflectionHelper.resolveField(-6448716843821551816L, callHash).get(null), hostKey);
                        Method resolveHost = ReflectionHelper.resolveMethod(-6417973681386166792L, callHash);
                        Object resolvedHost;
                        try {
                            resolvedHost = resolveHost.invoke(host, hostArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] args = ReflectionHelper.pack(contextKey, (BannerOwner) resolvedHost);
                        Method method = ReflectionHelper.resolveMethod(-6879440149131259992L, callHash);
                        try {
                            return (EventContext) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    matches = host instanceof DialogHost;
                }
                // This block needs only a non-null registry. With a negative callHash it directly
                // follows the first block, so a LicenseOwner that is not a PrimaryBannerOwner
                // takes this resolving path.
                if (registry != null) {
                    if (matches) {
                        Object[] hostArgs = ReflectionHelper.pack(
                                ReflectionHelper.resolveField(-6377744065734081354L, callHash).get(null), hostKey);
                        Method resolveHost = ReflectionHelper.resolveMethod(-6417973681386166792L, callHash);
                        Object resolvedHost;
                        try {
                            resolvedHost = resolveHost.invoke(host, hostArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] args = ReflectionHelper.pack(contextKey, (BannerOwner) resolvedHost);
                        Method method = ReflectionHelper.resolveMethod(-6879440149131259992L, callHash);
                        try {
                            return (EventContext) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // When a negative hash reaches this point without a match, the host itself is
                    // returned, cast through Object to EventContext, and the CompositeBannerOwner
                    // test never runs.
                    if (callHash < 0L) {
                        return (EventContext) (Object) host;
                    }
                    matches = host instanceof CompositeBannerOwner;
                }
                // matches is true here either because the host passed the CompositeBannerOwner
                // test or because registry was null and the host is a PrimaryBannerOwner.
                if (!matches) {
                    return null;
                }
                Object[] hostArgs = ReflectionHelper.pack(
                        ReflectionHelper.resolveField(-6440181064428827978L, callHash).get(null), hostKey);
                Method resolveHost = ReflectionHelper.resolveMethod(-6417973681386166792L, callHash);
                Object resolvedHost;
                try {
                    resolvedHost = resolveHost.invoke(host, hostArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] args = ReflectionHelper.pack(contextKey, (BannerOwner) resolvedHost);
                Method method = ReflectionHelper.resolveMethod(-6879440149131259992L, callHash);
                try {
                    return (EventContext) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (MatchException ex) {
                throw passThrough(ex);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards to a method on a field of this instance, first packing its three small values into
     * one long that also serves as the lookup hash.
     */
    @Override
    public void dispatchVoid(char slot, BannerListener listener, int order, char callFlag, Object payload) {
        try {
            // Places slot in bits 48 to 63, order in bits 16 to 47 and callFlag in bits 0 to 15.
            // For example, slot 1, order 2 and callFlag 3 give 0x0001000000020003. A negative
            // order is sign-extended, but the shift left by 32 and logical shift right by 16 keep
            // only its 32 bits.
            long callTag = (long) slot << 48 | (long) order << 32 >>> 16 | (long) callFlag << 48 >>> 48;
            long core = callTag ^ 0L;
            // Unpacking reverses the layout exactly, since XOR with 0 changes nothing. For
            // example, (int)(core << 16 >>> 32) recovers order 2, or -1 for an order of -1.
            int actualSlot = (int) (core >>> 48);
            int sequence = (int) (core << 16 >>> 32);
            int callFlags = (int) (core << 48 >>> 48);
            Object target = ReflectionHelper.resolveField(-3298716106148143253L, callTag).get(this);
            Object[] args = ReflectionHelper.pack((char) actualSlot, listener, sequence, (char) callFlags, payload);
            Method method = ReflectionHelper.resolveMethod(-3157413228663802264L, callTag);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes the listener and callHash unchanged to a method resolved on a field of this instance
     * and returns its result uncast.
     */
    @Override
    public Object invokeObject(BannerListener listener, long callHash) {
        try {
            long key = callHash ^ 0L;
            Object target = ReflectionHelper.resolveField(7853699780780925358L, callHash).get(this);
            Object[] args = ReflectionHelper.pack(listener, key);
            Method method = ReflectionHelper.resolveMethod(7705620439410158073L, callHash);
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards both listeners, the unchanged tag and the producer in their original order, using
     * tag both as the lookup hash and as an argument.
     */
    @Override
    public Subscription invokeWithFunction(BannerListener first, BannerListener second, long tag, Function producer) {
        try {
            long handle = tag ^ 0L;
            Object target = ReflectionHelper.resolveField(4544369437783945795L, tag).get(this);
            Object[] args = ReflectionHelper.pack(first, second, handle, producer);
            Method method = ReflectionHelper.resolveMethod(4519125832210296327L, tag);
            try {
                return (Subscription) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Packs flag, weight and flags in the same 16/32/16 layout as dispatchVoid and unpacks them
     * unchanged before forwarding. For example, flag 0, weight 5 and flags 1 give token
     * 0x0000000000050001, which is also the lookup hash.
     */
    @Override
    public Subscription invokeWithBiFunction(BannerListener first, BannerListener second, char flag, BannerListener third, int weight, BiFunction handler, char flags) {
        try {
            long token = (long) flag << 48 | (long) weight << 32 >>> 16 | (long) flags << 48 >>> 48;
            long combinedParams = token ^ 0L;
            int s1 = (int) (combinedParams >>> 48);
            int weightValue = (int) (combinedParams << 16 >>> 32);
            int extraFlag = (int) (combinedParams << 48 >>> 48);
            Object target = ReflectionHelper.resolveField(-4505013679787340759L, token).get(this);
            Object[] args = ReflectionHelper.pack(first, second, (char) s1, third, weightValue, handler, (char) extraFlag);
            Method method = ReflectionHelper.resolveMethod(-4549199251413802298L, token);
            try {
                return (Subscription) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the same packing as dispatchVoid, with slot in the top 16 bits, id in the middle 32
     * bits and flag in the low 16 bits; the packed handle keys both lookups.
     */
    @Override
    public Subscription invokeWithCharConsumer(char slot, int id, BannerListener listener, Consumer consumer, char flag) {
        try {
            long handle = (long) slot << 48 | (long) id << 32 >>> 16 | (long) flag << 48 >>> 48;
            long shifted = handle ^ 0L;
            int s = (int) (shifted >>> 48);
            int idx = (int) (shifted << 16 >>> 32);
            int f = (int) (shifted << 48 >>> 48);
            Object target = ReflectionHelper.resolveField(-5252645718408922551L, handle).get(this);
            Object[] args = ReflectionHelper.pack((char) s, idx, listener, consumer, (char) f);
            Method method = ReflectionHelper.resolveMethod(-5688787734037643802L, handle);
            try {
                return (Subscription) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards both listeners, the unchanged callback value and the consumer, keying both lookups
     * by callback.
     */
    @Override
    public Subscription invokeWithConsumer(BannerListener first, BannerListener second, long callback, Consumer consumer) {
        try {
            long flags = callback ^ 0L;
            Object target = ReflectionHelper.resolveField(-5477541127709688152L, callback).get(this);
            Object[] args = ReflectionHelper.pack(first, second, flags, consumer);
            Method method = ReflectionHelper.resolveMethod(-5360407070407914856L, callback);
            try {
                return (Subscription) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Every path ends in a throw. The format string and the first argument always come from
     * decodeString. The second argument is filled only while registry is non-null, choosing one
     * entry for selector 1 and another for any other selector; otherwise args[1] stays null. The
     * long key is narrowed to its low 32 bits.
     */
    private static void throwFormatted(int selector) {
        long key = 121359856000648L;
        AiTermsAction[] registry = registry();
        String message = decodeString(-1260106980 - -(char) -26702, 1260106980 - 31862, (int) key);
        Object[] args = new Object[2];
        args[0] = decodeString(-1260106980 - -(char) -26701, -1260106980 - -23445, (int) key);
        if (registry != null) {
            if (selector == 1) {
                args[1] = decodeString(-1260106980 - -(char) -26703, 1260106980 - (char) -22110, (int) key);
            } else {
                args[1] = decodeString(-1260106980 - -(char) -26704, 1260106980 - 27906, (int) key);
            }
        }
        String formatted = String.format(message, args);
        throw new IllegalStateException(formatted);
    }

    /**
     * Replaces the shared registry array for every caller; passing null disables the guarded
     * branches throughout the class.
     */
    public static void setRegistry(AiTermsAction[] actions) {
        registry = actions;
    }

    public static AiTermsAction[] registry() {
        return registry;
    }

    /**
     * Returns its argument unchanged so that callers can write throw passThrough(e), which ends
     * the branch for the compiler.
     */
    private static MatchException passThrough(MatchException ex) {
        return ex;
    }

    // Decodes a table entry once and caches it.
    private static String decodeString(int index, int seed, int key) {
        // The slot is the low 16 bits of index ^ key ^ constant and must fall inside the
        // four-entry tables; otherwise array access throws.
        int slot = (index ^ key ^ 0xffffbc46) & 0xffff;
        // Once a slot is cached, later calls return that string regardless of the seed and key
        // they pass. The check is not synchronized, so concurrent first calls may each decode.
        if (to[slot] == null) {
            char[] chars = from[slot].toCharArray();
            int shift;
            // The low byte of the first encoded char selects a shift from this 256-case table; the
            // value 255 falls to the default.
            switch (chars[0] & 0xff) {
                case 0: shift = 34; break;
                case 1: shift = 44; break;
                case 2: shift = 92; break;
                case 3: shift = 36; break;
                case 4: shift = 37; break;
                case 5: shift = 31; break;
                case 6: shift = 174; break;
                case 7: shift = 202; break;
                case 8: shift = 143; break;
                case 9: shift = 11; break;
                case 10: shift = 242; break;
                case 11: shift = 99; break;
                case 12: shift = 107; break;
                case 13: shift = 224; break;
                case 14: shift = 189; break;
                case 15: shift = 78; break;
                case 16: shift = 124; break;
                case 17: shift = 2; break;
                case 18: shift = 127; break;
                case 19: shift = 68; break;
                case 20: shift = 27; break;
                case 21: shift = 223; break;
                case 22: shift = 87; break;
                case 23: shift = 248; break;
                case 24: shift = 145; break;
                case 25: shift = 219; break;
                case 26: shift = 199; break;
                case 27: shift = 176; break;
                case 28: shift = 33; break;
                case 29: shift = 165; break;
                case 30: shift = 114; break;
                case 31: shift = 88; break;
                case 32: shift = 207; break;
                case 33: shift = 1; break;
                case 34: shift = 142; break;
                case 35: shift = 62; break;
                case 36: shift = 102; break;
                case 37: shift = 75; break;
                case 38: shift = 70; break;
                case 39: shift = 163; break;
                case 40: shift = 137; break;
                case 41: shift = 146; break;
                case 42: shift = 201; break;
                case 43: shift = 104; break;
                case 44: shift = 26; break;
                case 45: shift = 41; break;
                case 46: shift = 120; break;
                case 47: shift = 254; break;
                case 48: shift = 243; break;
                case 49: shift = 252; break;
                case 50: shift = 150; break;
                case 51: shift = 117; break;
                case 52: shift = 232; break;
                case 53: shift = 0; break;
                case 54: shift = 57; break;
                case 55: shift = 204; break;
                case 56: shift = 110; break;
                case 57: shift = 184; break;
                case 58: shift = 169; break;
                case 59: shift = 19; break;
                case 60: shift = 227; break;
                case 61: shift = 126; break;
                case 62: shift = 212; break;
                case 63: shift = 193; break;
                case 64: shift = 228; break;
                case 65: shift = 106; break;
                case 66: shift = 39; break;
                case 67: shift = 25; break;
                case 68: shift = 80; break;
                case 69: shift = 111; break;
                case 70: shift = 58; break;
                case 71: shift = 160; break;
                case 72: shift = 81; break;
                case 73: shift = 119; break;
                case 74: shift = 91; break;
                case 75: shift = 164; break;
                case 76: shift = 140; break;
                case 77: shift = 85; break;
                case 78: shift = 181; break;
                case 79: shift = 64; break;
                case 80: shift = 161; break;
                case 81: shift = 45; break;
                case 82: shift = 149; break;
                case 83: shift = 72; break;
                case 84: shift = 109; break;
                case 85: shift = 89; break;
                case 86: shift = 100; break;
                case 87: shift = 155; break;
                case 88: shift = 153; break;
                case 89: shift = 225; break;
                case 90: shift = 237; break;
                case 91: shift = 208; break;
                case 92: shift = 226; break;
                case 93: shift = 54; break;
                case 94: shift = 98; break;
                case 95: shift = 241; break;
                case 96: shift = 93; break;
                case 97: shift = 141; break;
                case 98: shift = 121; break;
                case 99: shift = 94; break;
                case 100: shift = 96; break;
                case 101: shift = 108; break;
                case 102: shift = 61; break;
                case 103: shift = 74; break;
                case 104: shift = 249; break;
                case 105: shift = 214; break;
                case 106: shift = 55; break;
                case 107: shift = 151; break;
                case 108: shift = 73; break;
                case 109: shift = 222; break;
                case 110: shift = 196; break;
                case 111: shift = 20; break;
                case 112: shift = 162; break;
                case 113: shift = 16; break;
                case 114: shift = 123; break;
                case 115: shift = 187; break;
                case 116: shift = 210; break;
                case 117: shift = 211; break;
                case 118: shift = 247; break;
                case 119: shift = 167; break;
                case 120: shift = 185; break;
                case 121: shift = 40; break;
                case 122: shift = 188; break;
                case 123: shift = 42; break;
                case 124: shift = 24; break;
                case 125: shift = 205; break;
                case 126: shift = 118; break;
                case 127: shift = 14; break;
                case 128: shift = 220; break;
                case 129: shift = 206; break;
                case 130: shift = 51; break;
                case 131: shift = 200; break;
                case 132: shift = 236; break;
                case 133: shift = 65; break;
                case 134: shift = 178; break;
                case 135: shift = 29; break;
                case 136: shift = 116; break;
                case 137: shift = 194; break;
                case 138: shift = 170; break;
                case 139: shift = 171; break;
                case 140: shift = 245; break;
                case 141: shift = 191; break;
                case 142: shift = 129; break;
                case 143: shift = 86; break;
                case 144: shift = 233; break;
                case 145: shift = 4; break;
                case 146: shift = 147; break;
                case 147: shift = 216; break;
                case 148: shift = 198; break;
                case 149: shift = 244; break;
                case 150: shift = 221; break;
                case 151: shift = 15; break;
                case 152: shift = 35; break;
                case 153: shift = 3; break;
                case 154: shift = 179; break;
                case 155: shift = 17; break;
                case 156: shift = 156; break;
                case 157: shift = 77; break;
                case 158: shift = 239; break;
                case 159: shift = 63; break;
                case 160: shift = 22; break;
                case 161: shift = 84; break;
                case 162: shift = 50; break;
                case 163: shift = 135; break;
                case 164: shift = 230; break;
                case 165: shift = 48; break;
                case 166: shift = 240; break;
                case 167: shift = 21; break;
                case 168: shift = 28; break;
                case 169: shift = 43; break;
                case 170: shift = 113; break;
                case 171: shift = 132; break;
                case 172: shift = 255; break;
                case 173: shift = 217; break;
                case 174: shift = 79; break;
                case 175: shift = 66; break;
                case 176: shift = 7; break;
                case 177: shift = 112; break;
                case 178: shift = 67; break;
                case 179: shift = 46; break;
                case 180: shift = 172; break;
                case 181: shift = 30; break;
                case 182: shift = 229; break;
                case 183: shift = 246; break;
                case 184: shift = 9; break;
                case 185: shift = 90; break;
                case 186: shift = 10; break;
                case 187: shift = 53; break;
                case 188: shift = 138; break;
                case 189: shift = 136; break;
                case 190: shift = 253; break;
                case 191: shift = 192; break;
                case 192: shift = 115; break;
                case 193: shift = 105; break;
                case 194: shift = 159; break;
                case 195: shift = 8; break;
                case 196: shift = 71; break;
                case 197: shift = 197; break;
                case 198: shift = 69; break;
                case 199: shift = 139; break;
                case 200: shift = 130; break;
                case 201: shift = 56; break;
                case 202: shift = 60; break;
                case 203: shift = 47; break;
                case 204: shift = 183; break;
                case 205: shift = 128; break;
                case 206: shift = 157; break;
                case 207: shift = 101; break;
                case 208: shift = 76; break;
                case 209: shift = 231; break;
                case 210: shift = 13; break;
                case 211: shift = 173; break;
                case 212: shift = 215; break;
                case 213: shift = 234; break;
                case 214: shift = 59; break;
                case 215: shift = 131; break;
                case 216: shift = 5; break;
                case 217: shift = 166; break;
                case 218: shift = 180; break;
                case 219: shift = 6; break;
                case 220: shift = 158; break;
                case 221: shift = 82; break;
                case 222: shift = 32; break;
                case 223: shift = 251; break;
                case 224: shift = 125; break;
                case 225: shift = 213; break;
                case 226: shift = 38; break;
                case 227: shift = 97; break;
                case 228: shift = 103; break;
                case 229: shift = 122; break;
                case 230: shift = 133; break;
                case 231: shift = 182; break;
                case 232: shift = 235; break;
                case 233: shift = 49; break;
                case 234: shift = 18; break;
                case 235: shift = 177; break;
                case 236: shift = 148; break;
                case 237: shift = 23; break;
                case 238: shift = 134; break;
                case 239: shift = 218; break;
                case 240: shift = 144; break;
                case 241: shift = 52; break;
                case 242: shift = 175; break;
                case 243: shift = 190; break;
                case 244: shift = 83; break;
                case 245: shift = 168; break;
                case 246: shift = 154; break;
                case 247: shift = 238; break;
                case 248: shift = 152; break;
                case 249: shift = 186; break;
                case 250: shift = 195; break;
                case 251: shift = 12; break;
                case 252: shift = 209; break;
                case 253: shift = 250; break;
                case 254: shift = 203; break;
                default: shift = 95; break;
            }
            // The low byte of seed ^ key seeds the even positions and the next byte seeds the odd
            // positions, each reduced by the shift modulo 256. For example, a low byte of 16 with
            // shift 34 gives 16 - 34 + 256 = 238.
            int mixed = seed ^ key;
            int even = (mixed & 0xff) - shift;
            if (even < 0) {
                even += 256;
            }
            int odd = ((mixed & 0xffff) >>> 8) - shift;
            if (odd < 0) {
                odd += 256;
            }
            // Each running key is rotated right by 3 within a byte and then mixed with the char
            // just produced. For example, an even key of 1 becomes 32 before the XOR, so chars
            // must be processed in order from index 0.
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ even);
                    even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ odd);
                    odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
                }
            }
            // The result is interned and stored, so the slot is decoded at most once per
            // successful check.
            to[slot] = new String(chars).intern();
        }
        return to[slot];
    }

    /**
     * T is inferred as an unchecked type at each call site, so a checked Throwable passes through
     * without being declared. The method never returns normally; the RuntimeException return type
     * only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
