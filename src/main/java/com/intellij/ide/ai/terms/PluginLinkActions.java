package com.intellij.ide.ai.terms;

import com.intellij.aiterms.result.AiTermsResult;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.ai.ComponentStore;
import com.intellij.ide.consent.AiTermsFlags;
import com.intellij.ide.ai.events.TermsEvent;
import com.intellij.ide.ai.reflect.MemberTable;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.Identifiable;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.ide.dialog.PluginState;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Connects a terms dialog's actions to plugin state and browser links. The constructor keeps the
 * action context, flags, plugin registry and an action-to-owner map, then runs two setup calls on
 * itself. rebuild computes values and passes them one by one to a recurring method of this,
 * registers listeners on owners and views, and resolves the selected action. The overridden entry
 * points reload the registry, open help or link pages and invoke stored actions. Nearly every
 * member and method is resolved by MemberTable from a numeric id plus a long key, invoked
 * reflectively, and its target exception rethrown unchanged through sneakyThrow.
 */
public class PluginLinkActions extends BindingRegistry implements DialogHost {
    /**
     * Assigned only at the very end of the static initializer, after the string table is complete,
     * so it is still null while that initializer runs and is set exactly once per class load.
     */
    private static final Logger LOG;
    @NotNull
    private final AiTermsAction context2;
    /**
     * Map from an action event to the owner object responsible for it; the constructor keeps the
     * caller's map reference rather than building its own, so later changes by the caller stay
     * visible here.
     */
    private final Map<ActionEvent2, BannerOwner> handlers;
    /**
     * Plugin registry given at construction; reload works with a registry read back through
     * MemberTable rather than through this field directly.
     */
    private final PluginRegistry service;
    /**
     * Flags object supplied by the caller and stored unchanged by the constructor.
     */
    private final AiTermsFlags config;
    /**
     * Shared application executor obtained once when the instance is created; it is fetched at
     * field initialization, before the constructor body runs.
     */
    private final Executor executor = AppExecutorUtil.getAppExecutorService();
    /**
     * Encoded string table built by the static initializer and indexed by decodeString; its
     * entries are never rewritten, because decodeString always decodes a copy of an entry.
     */
    private static final String[] decodedStrings3;
    /**
     * Decoded strings, one slot per table entry; a null slot means that entry has not been
     * requested yet, and once filled a slot is reused for every later request.
     */
    private static final String[] decodeCache;

    static {
        // Decoded chunks are collected here in order of appearance; the array size must match
        // decodeCache and must cover every slot decodeString can compute, or later lookups go out
        // of range.
        String[] strings = new String[12];
        int stringCount = 0;
        // The source text is consumed as length-prefixed chunks: the char at offset gives a chunk
        // length, the next that many chars form the chunk, and offset then jumps past them to the
        // next length char. The length of the very first chunk comes from ch's starting value, not
        // from the text.
        String decoded = "";
        int length = decoded.length();
        char ch = '+';
        int offset = -1;
        // One pass of this loop handles one chunk. mode is the per-source seed mixed into every
        // char of the chunk; the first source uses seed 40 and the second, set up in the switch
        // below, uses seed 117.
        l1: while (true) {
            int mode = 40;
            offset++;
            // offset was pointing at the length char; incrementing it first makes the substring
            // start at the chunk's first char, so the substring's end is offset plus the chunk
            // length.
            String chunk = decoded.substring(offset, offset + ch);
            // decodeMode -1 marks chunks of the first source and 0 those of the second; it is
            // copied into currentMode so the completion switch knows which source the finished
            // chunk belongs to.
            int decodeMode = -1;
            while (true) {
                int currentMode = decodeMode;
                int chunkMode = decodeMode;
                char[] chars = chunk.toCharArray();
                int charsLength = chars.length;
                int index = 0;
                int limit = charsLength;
                char[] charsCopy = chars;
                int keySeed = mode;
                int needsWork;
                // needsWork tells the loop whether to run the completion test before transforming
                // the next char; a chunk of at most one char starts directly with the transform.
                if (charsLength <= 1) {
                    needsWork = 0;
                } else {
                    needsWork = 1;
                }
                while (true) {
                    if (needsWork != 0) {
                        int curLimit = limit;
                        char[] curChars = charsCopy;
                        int curSeed = keySeed;
                        limit = curLimit;
                        // Completion test: once index has reached the chunk length every char has
                        // been transformed, and the chunk is interned and stored as a finished
                        // string.
                        if (curLimit <= index) {
                            String done = new String(charsCopy).intern();
                            int doneLimit = limit;
                            // Each source ends when offset runs past its length. The end of the
                            // first source switches to the second one with a new chunk length, a
                            // reset offset, seed 117 and decodeMode 0; the end of the second
                            // source publishes the table, allocates the cache, creates the logger
                            // and leaves the initializer.
                            switch (currentMode) {
                                case 0:
                                    strings[stringCount++] = done;
                                    // offset += ch skips the chunk just stored; if text remains,
                                    // the char found there is the next chunk's length and the
                                    // outer loop reads that chunk.
                                    if ((offset += ch) < length) {
                                        ch = decoded.charAt(offset);
                                        break;
                                    }
                                    // The array is published only after every chunk is stored, so
                                    // once class initialization finishes decodeString sees a
                                    // completely filled table.
                                    decodedStrings3 = strings;
                                    decodeCache = new String[12];
                                    LOG = Logger.getInstance(PluginLinkActions.class);
                                    break l1;
                                default:
                                    strings[stringCount++] = done;
                                    if ((offset += ch) < length) {
                                        ch = decoded.charAt(offset);
                                        continue l1;
                                    }
                                    // Switching sources resets length and offset together; offset
                                    // -1 makes the increment below land on the first char of the
                                    // new text.
                                    decoded = "";
                                    length = decoded.length();
                                    ch = '\u0010';
                                    offset = -1;
                                    break;
                            }
                            // Reached only after the switch to the second source: it starts that
                            // source's first chunk with the fresh length in ch and seed 117, and
                            // marks it with decodeMode 0.
                            mode = 117;
                            offset++;
                            chunk = decoded.substring(offset, offset + ch);
                            decodeMode = 0;
                            break;
                        }
                        needsWork = 0;
                        continue;
                    }
                    // The transform step works on the current index of the same array the
                    // completion test checks, so each char is transformed exactly once before
                    // index moves on.
                    int innerSeed = keySeed;
                    char[] innerChars = charsCopy;
                    int innerIndex = index;
                    while (true) {
                        char[] loopChars = innerChars;
                        int loopIndex = innerIndex;
                        int loopSeed = innerSeed;
                        char c1 = innerChars[innerIndex];
                        int keyPart;
                        // The per-position key part repeats every 7 positions; each char is XORed
                        // with the source seed XOR this key part, so positions 0 and 7 of a chunk
                        // get the same mask.
                        switch (index % 7) {
                            case 0:
                                keyPart = 47;
                                break;
                            case 1:
                                keyPart = 7;
                                break;
                            case 2:
                                keyPart = 74;
                                break;
                            case 3:
                                keyPart = 126;
                                break;
                            case 4:
                                keyPart = 6;
                                break;
                            case 5:
                                keyPart = 78;
                                break;
                            default:
                                keyPart = 51;
                                break;
                        }
                        // XOR is its own inverse, so applying the same seed and key part a second
                        // time would restore the char that was there before.
                        loopChars[loopIndex] = (char) (c1 ^ (loopSeed ^ keyPart));
                        index++;
                        // Both sources use a nonzero seed, so after every char control goes back
                        // to the completion test before the next char is transformed.
                        if (keySeed != 0) {
                            needsWork = 1;
                            break;
                        }
                        innerSeed = keySeed;
                        innerChars = charsCopy;
                        innerIndex = keySeed;
                    }
                }
            }
        }
    }

    PluginLinkActions(@NotNull AiTermsAction context, @NotNull long key, @NotNull AiTermsFlags flags, @NotNull PluginRegistry service, @NotNull Map map) throws IllegalAccessException {
        // Three keys are derived from the caller's key by XOR with constants: key2 goes to the
        // superclass, key3 is split into a char, an int and a char for the first setup call, and
        // key4 goes whole to the second setup call.
        long key2 = key ^ 0x4e9e579024dfL;
        long key3 = key ^ 0x7dfb22859151L;
        // Unpacking splits a 64-bit key into bits 48-63, 16-47 and 0-15. For example
        // 0x0001000000020003 yields 1, 2 and 3; the packing in invokeAction and handleSelection
        // rebuilds the same long from those three parts.
        int ignored1 = (int) (key3 >>> 48);
        int ignored2 = (int) (key3 << 16 >>> 32);
        int ignored3 = (int) (key3 << 48 >>> 48);
        long key4 = key ^ 0x24f62d9f8933L;
        // Each parameter is checked for null before any other work; validateIndex receives the
        // parameter's position, 0 to 3, and never returns normally, so a null argument ends
        // construction with an IllegalArgumentException.
        if (context == null) {
            validateIndex(0);
        }
        if (flags == null) {
            validateIndex(1);
        }
        if (service == null) {
            validateIndex(2);
        }
        if (map == null) {
            validateIndex(3);
        }
        // The superclass receives a context read from a static member, resolved with the caller's
        // key and read with a null receiver, together with key2.
        super((AiTermsContext) MemberTable.field(-9011535354293838474L, key).get(null), key2);
        try {
            // All four fields are assigned before the reflective calls below, which run on this
            // and may read them.
            this.context2 = context;
            this.handlers = map;
            this.service = service;
            this.config = flags;
            Object[] args = MemberTable.args((char) ignored1, ignored2, (char) ignored3);
            // The setup method is resolved with the caller's key; the same id resolved with a
            // different key may not give the same method, so the key must be the one the
            // constructor received.
            Method method = MemberTable.method(-8936274438321627929L, key);
            try {
                // Reflection wraps anything the target throws in InvocationTargetException;
                // rethrowing getTargetException gives callers the original exception type. The
                // same unwrap-and-rethrow step follows every reflective call in this class.
                method.invoke(this, args);
            } catch (InvocationTargetException e1) {
                Throwable target = e1.getTargetException();
                throw target;
            }
            // The second setup call runs only after the first returns normally; if the first
            // throws, construction stops there and the second never runs.
            Object[] args1 = MemberTable.args(key4);
            Method method1 = MemberTable.method(-8936382671103948163L, key);
            try {
                method1.invoke(this, args1);
            } catch (InvocationTargetException e1) {
                Throwable target1 = e1.getTargetException();
                throw target1;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any failure, checked or not, unchanged, so the constructor's
            // throws clause does not need to list what the reflected calls can raise.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds one long key from the three parameters, derives a second key by XOR, and calls a
     * resolved method on a member of this with that second key and a null second argument.
     * Example: plugin 1, action 2, parameter 3 pack to 0x0001000000020003.
     */
    @Override
    public void invokeAction(char plugin, int action, char parameter) {
        try {
            // (long) action << 32 >>> 16 removes the sign extension of a negative int before
            // moving it to bits 16-47, and << 48 >>> 48 keeps only the char's 16 bits, so the
            // three parts never overlap.
            long key = (long) plugin << 48 | (long) action << 32 >>> 16 | (long) parameter << 48 >>> 48;
            long cleansed = key ^ 0x225339b5d015L;
            // The raw packed key selects both the member and the method; the XORed key is only
            // passed along as an argument.
            Object t = MemberTable.field(3639835007463829816L, key).get(this);
            Object[] args = MemberTable.args(cleansed, null);
            Method method = MemberTable.method(3687977347964264550L, key);
            try {
                method.invoke(t, args);
            } catch (InvocationTargetException e1) {
                Throwable target = e1.getTargetException();
                throw target;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * XORs plugin with a constant, splits the result into char, int and char, and passes them
     * together with a member of this, true and null to a static method.
     */
    @Override
    public void runStaticAction(long plugin) {
        try {
            long key = plugin ^ 0x6ae7e028212eL;
            // Argument order matters: the first and fifth positions carry the high and low 16
            // bits, the third carries the middle 32 bits, interleaved with the member value and
            // the true flag.
            Object[] args = MemberTable.args((char) (int) (key >>> 48), MemberTable.field(1542221851062539996L, plugin).get(this), (int) (key << 16 >>> 32), true, (char) (int) (key << 48 >>> 48), null);
            Method method = MemberTable.method(1496871371614335646L, plugin);
            try {
                // A null receiver works only because the resolved method is static; Method.invoke
                // on an instance method with a null receiver throws NullPointerException.
                method.invoke(null, args);
            } catch (InvocationTargetException e1) {
                Throwable target = e1.getTargetException();
                throw target;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the registry member and, when activeActions() returns a non-null array, first asks it
     * a boolean question with the unpacked key; a false answer ends the reload with no further
     * calls.
     */
    @Override
    public void reload(long plugin) {
        try {
            // Three keys come from plugin: the unpacked triple feeds the registry check, key1 the
            // intermediate call on another member, and key2 the final call on the registry.
            long key = plugin ^ 0x504987790d4eL;
            int ignored1 = (int) (key >>> 48);
            int ignored2 = (int) (key << 16 >>> 32);
            int ignored3 = (int) (key << 48 >>> 48);
            long key1 = plugin ^ 0x58a5ce84854cL;
            long key2 = plugin ^ 0x47fc242127a3L;
            // activeActions() is read once; its null check decides whether the check and
            // intermediate step run at all, while the final registry call runs in every path that
            // reaches the end.
            AiTermsAction[] bloks = BannerListener.activeActions();
            PluginRegistry registry;
            l1: {
                IllegalStateException e1;
                try {
                    // The registry is read before the null check so that both paths have a target
                    // for the final call.
                    registry = (PluginRegistry) MemberTable.field(-4112029594298491221L, plugin).get(this);
                    if (bloks == null) {
                        break l1;
                    }
                    Object[] args = MemberTable.args((char) ignored1, ignored2, (char) ignored3);
                    Method method = MemberTable.method(-4113087331413340470L, plugin);
                    PluginRegistry target = registry;
                    boolean result;
                    try {
                        // The check's result must be a Boolean; it is unboxed here, and only true
                        // lets the reload continue.
                        result = (Boolean) method.invoke(target, args);
                    } catch (InvocationTargetException e2) {
                        Throwable throwable = e2.getTargetException();
                        throw throwable;
                    }
                    // Returning here skips both the intermediate call and the final registry call.
                    if (!result) {
                        return;
                    }
                } catch (IllegalStateException e2) {
                    try {
                        // unwrap returns the same exception, so an IllegalStateException from the
                        // check propagates unchanged.
                        throw unwrap(e2);
                    } catch (IllegalStateException e3) {
                        e1 = e3;
                        throw unwrap(e1);
                    }
                }
                try {
                    // Runs only after the registry check returned true; the member it calls on is
                    // a different one, read with the same plugin key.
                    Object t = MemberTable.field(-4111992504225807020L, plugin).get(this);
                    Object[] args1 = MemberTable.args(key1);
                    Method method1 = MemberTable.method(-4088350332200731529L, plugin);
                    try {
                        method1.invoke(t, args1);
                    } catch (InvocationTargetException e2) {
                        Throwable target1 = e2.getTargetException();
                        throw target1;
                    }
                    // The registry member is read again so the final call targets whatever the
                    // member holds after the intermediate call, in case that call replaced it.
                    registry = (PluginRegistry) MemberTable.field(-4112029594298491221L, plugin).get(this);
                    break l1;
                } catch (IllegalStateException e2) {
                    e1 = e2;
                }
                // Reached only if the intermediate step threw IllegalStateException; the caught
                // exception object itself is rethrown.
                throw unwrap(e1);
            }
            Object[] args2 = MemberTable.args(key2);
            // Final step shared by both paths: with a null activeActions() result the registry
            // read at the start is used, otherwise the one re-read after the intermediate call.
            Method method2 = MemberTable.method(-4113128114282117083L, plugin);
            PluginRegistry target2 = registry;
            try {
                method2.invoke(target2, args2);
            } catch (InvocationTargetException e1) {
                Throwable throwable1 = e1.getTargetException();
                throw throwable1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands a Runnable to a method of a member of this instead of opening the page directly; when
     * and on which thread the Runnable runs is up to that method.
     */
    @Override
    public void openHelpPage(long token) {
        try {
            Object t1 = MemberTable.field(4859302395165171181L, token).get(this);
            Object[] args1 = MemberTable.args((Runnable) () -> {
                try {
                    // Inside the Runnable the key is a constant independent of token, so every run
                    // resolves the same members no matter which token scheduled it.
                    long key = 43518765092690L;
                    long key2 = key ^ 0x6b7ec1e70ed2L;
                    int ignored1 = (int) (key2 >>> 48);
                    int ignored2 = (int) (key2 << 16 >>> 32);
                    int ignored3 = (int) (key2 << 48 >>> 48);

                    try {
                        // The URL comes from a static method that receives the unpacked key triple
                        // and returns a String.
                        Object[] args = MemberTable.args((char) ignored1, ignored2, (char) ignored3);
                        Method method = MemberTable.method(-3618378169461105748L, key);
                        String url;
                        try {
                            url = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e2) {
                            Throwable throwable = e2.getTargetException();
                            throw throwable;
                        }
                        // Exceptions while computing the URL or opening the browser are caught
                        // below and logged at error level through a static Logger member, so they
                        // never leave the Runnable; Errors still escape through the outer catch.
                        BrowserUtil.browse(url);
                    } catch (Exception ex) {
                        ((Logger) MemberTable.field(-3715705129122015091L, key).get(null)).error(ex);
                    }
                } catch (Throwable ignored) {
                    // Only non-Exception throwables, such as Errors, or a failure while resolving
                    // the logger itself, reach here and are rethrown unchanged.
                    throw sneakyThrow(ignored);
                }
            });
            // The Runnable is the only argument; token is the key for both the member lookup and
            // this method's lookup.
            Method method1 = MemberTable.method(4797088978959067444L, token);
            try {
                method1.invoke(t1, args1);
            } catch (InvocationTargetException e1) {
                Throwable throwable1 = e1.getTargetException();
                throw throwable1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up an action event with the unpacked key; a non-negative ide requires that event and a
     * boolean verdict on it from a second member. A null event returns quietly, a true verdict
     * returns, and a false verdict throws IllegalStateException with a decoded message.
     */
    private void handleSelection(char ignore1, int ide, char item) {
        try {
            // Same packing as invokeAction: for example ignore1 0, ide 5 and item 9 give
            // 0x0000000000050009.
            long key = (long) ignore1 << 48 | (long) ide << 32 >>> 16 | (long) item << 48 >>> 48;
            long contextActionHandled = key ^ 0x26e17d05d580L;
            // The event is looked up with the XORed key, not with the packed key itself, on a
            // member resolved with the packed key.
            Object t = MemberTable.field(1345858032976792297L, key).get(this);
            Object[] args = MemberTable.args(contextActionHandled);
            Method method = MemberTable.method(1437541633305277067L, key);
            ActionEvent2 contextAction;
            try {
                contextAction = (ActionEvent2) method.invoke(t, args);
            } catch (InvocationTargetException e1) {
                Throwable ex = e1.getTargetException();
                throw ex;
            }
            IllegalStateException e1;
            try {
                Object result;
                InvocationTargetException e2;
                // ide's sign selects the branch: only the non-negative branch asks the second
                // member for a verdict.
                if (ide >= 0) {
                    // No event for this key is treated as nothing to do, not as an error.
                    if (contextAction == null) {
                        return;
                    }
                    Object t1 = MemberTable.field(1345926253467929048L, key).get(this);
                    Object[] args1 = MemberTable.args(contextAction);
                    Method method1 = MemberTable.method(1410713616870023988L, key);

                    try {
                        // The second member receives the event found above; its result is read
                        // below as the verdict.
                        result = method1.invoke(t1, args1);
                    } catch (InvocationTargetException e3) {
                        e2 = e3;
                        Throwable throwable = e2.getTargetException();
                        throw throwable;
                    }
                } else {
                    result = contextAction;
                }
                boolean handled;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    handled = (Boolean) result;
                } catch (InvocationTargetException e3) {
                    e2 = e3;
                    Throwable throwable1 = e2.getTargetException();
                    throw throwable1;
                }

                // A true verdict means the selection was handled and nothing more happens.
                if (handled) {
                    return;
                }
            } catch (IllegalStateException e2) {
                try {
                    throw unwrap(e2);
                } catch (IllegalStateException e3) {
                    e1 = e3;
                    throw unwrap(e1);
                }
            }
            try {
                // Reached only when the verdict was false. The message comes from decodeString,
                // whose slot is derived partly from the packed key's low 32 bits, so a different
                // key selects a different table slot.
                throw new IllegalStateException(decodeString(-1339928610 + -(char) -30352, 1339928610 + (char) -25809, (int) key));
            } catch (IllegalStateException e2) {
                e1 = e2;
            }
            // The exception created just above is rethrown through unwrap, which hands back the
            // same object.
            throw unwrap(e1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a fixed sequence: two converted values are passed to a recurring method of this, an
     * owner factory is registered, the exit action's view gets two listeners, the item list and
     * selected action are passed on, state and owner are wired, and a final static call receives
     * this. Later steps use earlier results, so the order must be kept.
     */
    private void rebuild(long root) {
        try {
            // All keys derive from root by XOR with constants; key2 and key12 share a constant, as
            // do key7 and key13, so their unpacked triples are equal.
            long key = root ^ 0x4445148bb0bL;
            long key2 = root ^ 0x6bb83d93df76L;
            int ignored1 = (int) (key2 >>> 48);
            int ignored2 = (int) (key2 << 16 >>> 32);
            int ignored3 = (int) (key2 << 48 >>> 48);
            long key3 = root ^ 0x42ab13503c05L;
            long key4 = root ^ 0x2778c8fd325eL;
            long key5 = root ^ 0x7fec721fcde2L;
            long key6 = root ^ 0x2dc863f8beb5L;
            long key7 = root ^ 0x2a1984ffba54L;
            int ignored4 = (int) (key7 >>> 48);
            int ignored5 = (int) (key7 << 16 >>> 32);
            int ignored6 = (int) (key7 << 48 >>> 48);
            long key8 = root ^ 0x1693c91f3ac7L;
            long key9 = root ^ 0x114fb658bf4bL;
            int ignored7 = (int) (key9 >>> 48);
            int ignored8 = (int) (key9 << 16 >>> 32);
            int ignored9 = (int) (key9 << 48 >>> 48);
            long key10 = root ^ 0x1bd196d33721L;
            int ignored10 = (int) (key10 >>> 48);
            int ignored11 = (int) (key10 << 16 >>> 32);
            int ignored12 = (int) (key10 << 48 >>> 48);
            long key11 = root ^ 0x2c2fdbf61b3L;
            long key12 = root ^ 0x6bb83d93df76L;
            int ignored13 = (int) (key12 >>> 48);
            int ignored14 = (int) (key12 << 16 >>> 32);
            int ignored15 = (int) (key12 << 48 >>> 48);
            long key13 = root ^ 0x2a1984ffba54L;
            int ignored16 = (int) (key13 >>> 48);
            int ignored17 = (int) (key13 << 16 >>> 32);
            int ignored18 = (int) (key13 << 48 >>> 48);
            long key14 = root ^ 0x2df03f6d328bL;
            int ignored19 = (int) (key14 >>> 48);
            int ignored20 = (int) (key14 << 16 >>> 32);
            int ignored21 = (int) (key14 << 48 >>> 48);

            // The triple from key2 (name, ignored2 and ignored3) accompanies every call to the
            // recurring method of this in rebuild.
            char name = (char) ignored1;
            // A static member read with a null receiver; it is passed unchanged as the second
            // argument of the first recurring call.
            Object t2 = MemberTable.field(808279668443548479L, root).get(null);
            Object t3 = MemberTable.field(778926512535931252L, root).get(this);
            Object[] args2 = MemberTable.args(key);
            Method method3 = MemberTable.method(821498399849553809L, root);

            Object object;
            try {
                // The first value comes from a member of this queried with key; the member is read
                // again before the second value, not cached.
                object = method3.invoke(t3, args2);
            } catch (InvocationTargetException e1) {
                Throwable throwable4 = e1.getTargetException();
                throw throwable4;
            }

            Object[] args8 = MemberTable.args(object);
            Method method11 = MemberTable.method(810806112512675543L, root);

            Object parmA;
            try {
                // A static method converts the answer; the second value below goes through the
                // same converter, resolved by the same id.
                parmA = method11.invoke(null, args8);
            } catch (InvocationTargetException e1) {
                Throwable throwable11 = e1.getTargetException();
                throw throwable11;
            }

            Object[] args10 = MemberTable.args(name, t2, ignored2, (char) ignored3, parmA);
            Method method13 = MemberTable.method(846865496963074167L, root);
            try {
                // The recurring method receives the key triple split around a static member and
                // the converted value.
                method13.invoke(this, args10);
            } catch (InvocationTargetException e1) {
                Throwable throwable13 = e1.getTargetException();
                throw throwable13;
            }

            // activeActions() is read once here and reused as bloks1 for every later null check in
            // rebuild.
            AiTermsAction[] bloks = BannerListener.activeActions();
            char name1 = (char) ignored1;
            Object t3x = MemberTable.field(810776839267226375L, root).get(null);
            Object t4 = MemberTable.field(778926512535931252L, root).get(this);
            Object[] args3 = MemberTable.args(key3);
            Method method4 = MemberTable.method(829643930971084555L, root);

            Object parmB;
            try {
                // The second value is queried from the same member of this as the first, this time
                // with key3.
                parmB = method4.invoke(t4, args3);
            } catch (InvocationTargetException e1) {
                Throwable throwable5 = e1.getTargetException();
                throw throwable5;
            }

            Object[] args9 = MemberTable.args(parmB);
            Method method12 = MemberTable.method(810806112512675543L, root);

            Object parmC;
            try {
                parmC = method12.invoke(null, args9);
            } catch (InvocationTargetException e1) {
                Throwable throwable12 = e1.getTargetException();
                throw throwable12;
            }

            // The second recurring call uses a different static member but the same key triple as
            // the first.
            Object[] args12 = MemberTable.args(name1, t3x, ignored2, (char) ignored3, parmC);
            Method methodb = MemberTable.method(846865496963074167L, root);
            try {
                methodb.invoke(this, args12);
            } catch (InvocationTargetException e1) {
                Throwable throwable14 = e1.getTargetException();
                throw throwable14;
            }

            AiTermsAction[] bloks1 = bloks;
            // Registers a factory that turns an action event into its owner, together with two
            // static members and key4; the factory resolves its own members with a constant key.
            Object[] args4 = MemberTable.args(MemberTable.field(779029640072931588L, root).get(null),
                    MemberTable.field(778670410974022805L, root).get(null), key4,
                    (Function<ActionEvent2, BannerOwner>) action -> {
                try {
                    long key15 = 81998906948917L;
                    long key16 = key15 ^ 0x79a157ed4f5bL;
                    // The factory asks a member of this to create the owner for the given action;
                    // when activeActions() returns non-null and the owner is a BannerView, one
                    // extra call with key16 prepares the view before it is returned.
                    AiTermsAction[] ownerActions = BannerListener.activeActions();
                    Object source = MemberTable.field(9083749201828013434L, key15).get(this);
                    Object[] sourceArgs = MemberTable.args(action);
                    Method sourceMethod = MemberTable.method(8998965900586409114L, key15);
                    Object created;
                    try {
                        created = sourceMethod.invoke(source, sourceArgs);
                    } catch (InvocationTargetException e9) {
                        Throwable cause = e9.getTargetException();
                        throw cause;
                    }
                    // The created object is cast to BannerOwner; the same object is returned in
                    // every path, never a replacement.
                    BannerOwner createdOwner = (BannerOwner) created;
                    AiTermsAction[] ownerActions2 = ownerActions;
                    BannerOwner result;
                    checkView: {
                        try {
                            result = createdOwner;
                            // A null activeActions() result returns the owner without the view
                            // step.
                            if (ownerActions2 == null) {
                                return result;
                            }
                            // Non-view owners skip the preparation call and are returned as
                            // created.
                            if (!(result instanceof BannerView)) {
                                break checkView;
                            }
                        } catch (IllegalStateException e9) {
                            throw unwrap(e9);
                        }
                        BannerView bannerView = (BannerView) createdOwner;
                        Object[] viewArgs = MemberTable.args(key16);
                        Method viewMethod = MemberTable.method(9081798484598864279L, key15);
                        try {
                            // The view preparation call receives only key16 and runs before the
                            // owner leaves the factory.
                            viewMethod.invoke(bannerView, viewArgs);
                        } catch (InvocationTargetException e9) {
                            Throwable cause = e9.getTargetException();
                            throw cause;
                        }
                    }
                    result = createdOwner;
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // The factory is registered on this once per rebuild; it runs only when the registered
            // owner is later asked for.
            Method method5 = MemberTable.method(802676432315294676L, root);
            try {
                method5.invoke(this, args4);
            } catch (InvocationTargetException e1) {
                Throwable throwable6 = e1.getTargetException();
                throw throwable6;
            }

            Object t7 = MemberTable.field(778889420474028683L, root).get(this);
            Object[] args11 = MemberTable.args(key5);
            Method method14 = MemberTable.method(833576541981305577L, root);
            ActionEvent2 contextExitAction;
            try {
                // The exit action is looked up with key5 on the member that is later also queried
                // for the preferred action and the state.
                contextExitAction = (ActionEvent2) method14.invoke(t7, args11);
            } catch (InvocationTargetException e1) {
                Throwable throwable8 = e1.getTargetException();
                throw throwable8;
            }
            Object actionSource;
            l1: {
                l2: {
                    IllegalStateException e1;
                    l3: {
                        Object exitAction;
                        l4: {
                            IllegalStateException e2;
                            try {
                                // Choosing the view: with a null activeActions() result the exit
                                // action itself is cast to BannerView; otherwise a null exit
                                // action skips listener registration, and a non-null one is mapped
                                // through another member to its view.
                                exitAction = contextExitAction;
                                if (bloks1 == null) {
                                    break l4;
                                }
                                if (exitAction == null) {
                                    break l3;
                                }
                            } catch (IllegalStateException e3) {
                                try {
                                    throw unwrap(e3);
                                } catch (IllegalStateException e4) {
                                    e2 = e4;
                                    throw unwrap(e2);
                                }
                            }
                            try {
                                Object t8 = MemberTable.field(779098301077000634L, root).get(this);
                                Object[] args15 = MemberTable.args(contextExitAction);
                                Method method16 = MemberTable.method(586211003469015130L, root);
                                try {
                                    // The mapping member receives the exit action and returns the
                                    // object that is cast to a view below.
                                    exitAction = method16.invoke(t8, args15);
                                    break l4;
                                } catch (InvocationTargetException e3) {
                                    Throwable throwable15 = e3.getTargetException();
                                    throw throwable15;
                                }
                            } catch (IllegalStateException e3) {
                                e2 = e3;
                            }
                            throw unwrap(e2);
                        }
                        // The cast fails with ClassCastException if the chosen object is neither
                        // null nor a BannerView.
                        BannerView handler = (BannerView) exitAction;
                        try {
                            // Registers a listener for request-and-result pairs on the view; for
                            // each pair it derives an availability flag and passes it with a
                            // static listener member to a method of this.
                            Object[] args5 = MemberTable.args(MemberTable.field(811192445100190341L, root).get(null),
                                    MemberTable.field(813561865360396800L, root).get(null), key6, (Consumer<Pair>) pair -> {
                                try {
                                    long key15 = 24616458608302L;
                                    long key16 = key15 ^ 0x6fad7ffa46d6L;
                                    long key17 = key15 ^ 0x569c5c669353L;
                                    long key18 = key15 ^ 0x2b4b0a12882dL;
                                    int ignored22 = (int) (key18 >>> 48);
                                    int ignored23 = (int) (key18 << 16 >>> 32);
                                    int ignored24 = (int) (key18 << 48 >>> 48);
                                    AiTermsAction[] pairActions = BannerListener.activeActions();
                                    // pair.first and pair.second are cast to TermsRequest and
                                    // AiTermsResult without checks, so a pair of other types fails
                                    // here with ClassCastException.
                                    TermsRequest request = (TermsRequest) pair.first;
                                    AiTermsAction[] pairActions2 = pairActions;
                                    AiTermsResult result = (AiTermsResult) pair.second;
                                    BannerListener listener;
                                    boolean available;
                                    l20: {
                                        IllegalStateException e9;
                                        l21: {
                                            IllegalStateException e10;
                                            l22: {
                                                l23: {
                                                    Object value;
                                                    l24: {
                                                        IllegalStateException e11;
                                                        try {
                                                            listener = (BannerListener) MemberTable.field(6630457795051667419L, key15).get(null);
                                                            value = request;
                                                            // Availability test: with a null activeActions()
                                                            // result the request itself is the value; otherwise
                                                            // a boolean check on the request decides whether a
                                                            // value derived from the request is consulted at
                                                            // all.
                                                            if (pairActions2 == null) {
                                                                break l24;
                                                            }
                                                            Object[] checkArgs = MemberTable.args(key16);
                                                            Method checkMethod = MemberTable.method(6636205871867360661L, key15);
                                                            Object checkTarget = value;
                                                            boolean checked;
                                                            try {
                                                                checked = (Boolean) checkMethod.invoke(checkTarget, checkArgs);
                                                            } catch (InvocationTargetException e12) {
                                                                Throwable cause = e12.getTargetException();
                                                                throw cause;
                                                            }
                                                            // A true check skips the request-derived value and
                                                            // leaves the answer to the result alone.
                                                            if (checked) {
                                                                break l23;
                                                            }
                                                        } catch (IllegalStateException e12) {
                                                            try {
                                                                throw unwrap(e12);
                                                            } catch (IllegalStateException e13) {
                                                                e11 = e13;
                                                                throw unwrap(e11);
                                                            }
                                                        }
                                                        try {
                                                            Object[] valueArgs = MemberTable.args(key17);
                                                            Method valueMethod = MemberTable.method(6636893401359820058L, key15);
                                                            try {
                                                                // The derived value is taken from the request with
                                                                // key17; only whether it is null matters below.
                                                                value = valueMethod.invoke(request, valueArgs);
                                                                break l24;
                                                            } catch (InvocationTargetException e12) {
                                                                Throwable cause = e12.getTargetException();
                                                                throw cause;
                                                            }
                                                        } catch (IllegalStateException e12) {
                                                            e11 = e12;
                                                        }
                                                        throw unwrap(e11);
                                                    }
                                                    try {
                                                        // A non-null value, the request itself or the value
                                                        // derived from it, means available without looking
                                                        // at the result.
                                                        if (value != null) {
                                                            break l21;
                                                        }
                                                    } catch (IllegalStateException e11) {
                                                        e10 = e11;
                                                        break l22;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        // Fallback: available is true only if the result is
                                                        // non-null. Example: check false and derived value
                                                        // null with a result present gives true; with no
                                                        // result it gives false.
                                                        if (result != null) {
                                                            break l21;
                                                        }
                                                        available = false;
                                                        break l20;
                                                    } catch (IllegalStateException e11) {
                                                        e10 = e11;
                                                    }
                                                } catch (IllegalStateException e11) {
                                                    e9 = e11;
                                                    throw unwrap(e9);
                                                }
                                            }
                                            try {
                                                throw unwrap(e10);
                                            } catch (IllegalStateException e11) {
                                                e9 = e11;
                                                throw unwrap(e9);
                                            }
                                        }
                                        try {
                                            available = true;
                                            break l20;
                                        } catch (IllegalStateException e10) {
                                            e9 = e10;
                                        }
                                        throw unwrap(e9);
                                    }
                                    // The flag is boxed and passed after the key triple parts and
                                    // the static listener member.
                                    Object[] resultArgs = MemberTable.args((char) ignored22, listener, ignored23, (char) ignored24, Boolean.valueOf(available));
                                    Method resultMethod = MemberTable.method(6673186059834466092L, key15);
                                    try {
                                        resultMethod.invoke(this, resultArgs);
                                    } catch (InvocationTargetException e9) {
                                        Throwable cause = e9.getTargetException();
                                        throw cause;
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            });
                            Method method8 = MemberTable.method(804226664478323757L, root);
                            try {
                                method8.invoke(handler, args5);
                            } catch (InvocationTargetException e2) {
                                Throwable throwable2 = e2.getTargetException();
                                throw throwable2;
                            }
                            // Second listener on the same view: each TermsEvent is forwarded
                            // unchanged to a method of this, along with a constant key triple and
                            // a static member.
                            Object[] args6 = MemberTable.args((char) ignored4, ignored5, MemberTable.field(819393840364063855L, root).get(null),
                                    (Consumer<TermsEvent>) termsEvent -> {
                                try {
                                    long key15 = 28022087612884L;
                                    long key16 = key15 ^ 0x24541bc42f57L;
                                    Object[] eventArgs = MemberTable.args((char) (int) (key16 >>> 48),
                                            MemberTable.field(-324719080879883186L, key15).get(null), (int) (key16 << 16 >>> 32),
                                            (char) (int) (key16 << 48 >>> 48), termsEvent);
                                    Method eventMethod = MemberTable.method(-296705125738399658L, key15);
                                    try {
                                        eventMethod.invoke(this, eventArgs);
                                    } catch (InvocationTargetException e9) {
                                        Throwable cause = e9.getTargetException();
                                        throw cause;
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }, (char) ignored6);
                            Method method9 = MemberTable.method(817816386937653170L, root);
                            try {
                                // Both listeners go on the same view object, and the event
                                // listener is registered only after the pair listener.
                                method9.invoke(handler, args6);
                            } catch (InvocationTargetException e2) {
                                Throwable throwable3 = e2.getTargetException();
                                throw throwable3;
                            }
                            // With a non-positive root the activeActions() array itself becomes
                            // the item source; with a positive root and a non-null array the
                            // source is queried from the mapping member instead.
                            actionSource = bloks1;
                            if (root <= 0L) {
                                break l1;
                            }
                            if (actionSource != null) {
                                break l2;
                            }
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                            throw unwrap(e1);
                        }
                    }
                    try {
                        // Reached when there is no exit action, or when the array was null with a
                        // positive root: a static member is passed with true through the recurring
                        // method, and the item source is then queried as usual.
                        Object[] args7 = MemberTable.args((char) ignored1, MemberTable.field(819477900687796352L, root).get(null), ignored2, (char) ignored3,
                                Boolean.valueOf(true));
                        Method method10 = MemberTable.method(846865496963074167L, root);
                        try {
                            method10.invoke(this, args7);
                            break l2;
                        } catch (InvocationTargetException e2) {
                            Throwable throwable5 = e2.getTargetException();
                            throw throwable5;
                        }
                    } catch (IllegalStateException e2) {
                        e1 = e2;
                    }
                    throw unwrap(e1);
                }
                Object t8 = MemberTable.field(779098301077000634L, root).get(this);
                // The item source comes from a no-argument method of the member that mapped the
                // exit action.
                Object[] args13 = MemberTable.noArgs();
                Method method15 = MemberTable.method(589054687838813913L, root);
                try {
                    actionSource = method15.invoke(t8, args13);
                } catch (InvocationTargetException e1) {
                    Throwable throwable7 = e1.getTargetException();
                    throw throwable7;
                }
            }

            Object[] args14 = MemberTable.args(actionSource);
            Method method17 = MemberTable.method(778567930043227065L, root);
            List itemList;
            try {
                // A static method turns the item source into the List of selectable actions; that
                // list is passed on below and later used to check the selected action.
                itemList = (List) method17.invoke(null, args14);
            } catch (InvocationTargetException e1) {
                Throwable throwable9 = e1.getTargetException();
                throw throwable9;
            }

            List items = itemList;
            // The list itself, not a copy, goes through the recurring method, so the same object
            // is examined when the selection is resolved.
            Object[] args16 = MemberTable.args((char) ignored1, MemberTable.field(778786310184633905L, root).get(null), ignored2, (char) ignored3, items);
            Method method18 = MemberTable.method(846865496963074167L, root);
            try {
                method18.invoke(this, args16);
            } catch (InvocationTargetException e1) {
                Throwable throwable1 = e1.getTargetException();
                throw throwable1;
            }

            Object contextAction = MemberTable.field(778889420474028683L, root).get(this);
            Object[] contextActionParam = MemberTable.args(key8);
            Method aiTermsActionHandlerMethod = MemberTable.method(837610310674229454L, root);

            ActionEvent2 handled;
            try {
                // The preferred selection is looked up with key8 on the same member that produced
                // the exit action.
                handled = (ActionEvent2) aiTermsActionHandlerMethod.invoke(contextAction, contextActionParam);
            } catch (InvocationTargetException e1) {
                Throwable handledThrowable = e1.getTargetException();
                throw handledThrowable;
            }

            // Resolving the selection for a positive root and non-null activeActions(): a non-null
            // preferred action is kept if the list contains it, and otherwise a static check
            // decides whether a static default replaces it. A null preferred action falls back to
            // the exit action without any list check, and if that is also null to the element at
            // index 0, unless a no-argument boolean check on the list returns true.
            l5: {
                l6: {
                    IllegalStateException e1;
                    IllegalStateException e2;
                    l7: {
                        IllegalStateException e3;
                        l8: {
                            l9: {
                                ActionEvent2 candidate;
                                AiTermsAction[] actions2;
                                IllegalStateException e4;
                                l10: {
                                    try {
                                        candidate = handled;
                                        actions2 = bloks1;
                                        // A non-positive root skips the preference checks that
                                        // follow.
                                        if (root <= 0L) {
                                            break l10;
                                        }
                                        if (actions2 != null) {
                                            if (candidate != null) {
                                                break l9;
                                            }
                                            // Fallback to the exit action when the preferred
                                            // action was null.
                                            candidate = contextExitAction;
                                        }
                                    } catch (IllegalStateException e5) {
                                        throw unwrap(e5);
                                    }
                                    try {
                                        actions2 = bloks1;
                                    } catch (IllegalStateException e5) {
                                        e4 = e5;
                                        throw unwrap(e4);
                                    }
                                }
                                IllegalStateException e5;
                                IllegalStateException e6;
                                l11: {
                                    IllegalStateException e7;
                                    l12: {
                                        l13: {
                                            try {
                                                if (actions2 != null) {
                                                    if (candidate == null) {
                                                        break l13;
                                                    }
                                                    candidate = contextExitAction;
                                                }
                                            } catch (IllegalStateException e8) {
                                                e4 = e8;
                                                throw unwrap(e4);
                                            }
                                            // From here handled holds the exit action whenever the
                                            // preferred one was null.
                                            handled = candidate;
                                            try {
                                                if (root <= 0L) {
                                                    break l5;
                                                }
                                                if (bloks1 != null) {
                                                    break l6;
                                                }
                                            } catch (IllegalStateException e8) {
                                                e7 = e8;
                                                break l12;
                                            }
                                        }
                                        l14: {
                                            Object firstItem;
                                            l15: {
                                                try {
                                                    try {
                                                        if (root <= 0L) {
                                                            break l14;
                                                        }
                                                        firstItem = items;
                                                        if (bloks1 == null) {
                                                            break l15;
                                                        }
                                                    } catch (IllegalStateException e8) {
                                                        e7 = e8;
                                                        break l12;
                                                    }
                                                    // The list is asked a no-argument boolean question;
                                                    // true keeps the selection null.
                                                    Object[] checkArgs = MemberTable.noArgs();
                                                    Method checkMethod = MemberTable.method(599288300071770909L, root);
                                                    Object checkTarget = firstItem;
                                                    boolean checked;
                                                    try {
                                                        checked = (Boolean) checkMethod.invoke(checkTarget, checkArgs);
                                                    } catch (InvocationTargetException e8) {
                                                        Throwable cause = e8.getTargetException();
                                                        throw cause;
                                                    }
                                                    if (checked) {
                                                        break l6;
                                                    }
                                                } catch (IllegalStateException e8) {
                                                    e5 = e8;
                                                    break l11;
                                                }
                                                try {
                                                    // The element at index 0 becomes the selection; this
                                                    // runs only after the list check returned false.
                                                    Object[] itemArgs = MemberTable.args(0);
                                                    Method itemMethod = MemberTable.method(619457820866041053L, root);
                                                    try {
                                                        firstItem = itemMethod.invoke(items, itemArgs);
                                                    } catch (InvocationTargetException e8) {
                                                        Throwable cause = e8.getTargetException();
                                                        throw cause;
                                                    }
                                                } catch (IllegalStateException e8) {
                                                    e6 = e8;
                                                    throw unwrap(e6);
                                                }
                                            }
                                            handled = (ActionEvent2) firstItem;
                                        }
                                        try {
                                            if (root >= 0L) {
                                                if (bloks1 == null) {
                                                    break l9;
                                                }
                                                break l6;
                                            }
                                            break l5;
                                        } catch (IllegalStateException e8) {
                                            e3 = e8;
                                            break l8;
                                        }
                                    }
                                    try {
                                        throw unwrap(e7);
                                    } catch (IllegalStateException e8) {
                                        e5 = e8;
                                    }
                                }
                                try {
                                    throw unwrap(e5);
                                } catch (IllegalStateException e7) {
                                    e6 = e7;
                                }
                                throw unwrap(e6);
                            }
                            ActionEvent2 resolved;
                            l16: {
                                boolean contained;
                                l17: {
                                    try {
                                        try {
                                            // Membership test of the preferred action against the
                                            // item list; a contained action is used as it is.
                                            Object[] containsArgs = MemberTable.args(handled);
                                            Method containsMethod = MemberTable.method(589300830143015620L, root);
                                            try {
                                                contained = (Boolean) containsMethod.invoke(items, containsArgs);
                                            } catch (InvocationTargetException e4) {
                                                Throwable cause = e4.getTargetException();
                                                throw cause;
                                            }
                                            if (bloks1 == null) {
                                                break l17;
                                            }
                                        } catch (IllegalStateException e4) {
                                            e3 = e4;
                                            break l8;
                                        }
                                        if (contained) {
                                            break l6;
                                        }
                                    } catch (IllegalStateException e4) {
                                        e1 = e4;
                                        break l7;
                                    }
                                    try {
                                        resolved = handled;
                                        if (bloks1 == null) {
                                            break l16;
                                        }
                                    } catch (IllegalStateException e4) {
                                        e2 = e4;
                                        throw unwrap(e2);
                                    }
                                    ActionEvent2 candidate2 = resolved;
                                    // Not in the list: the static check receives the triple from
                                    // key9 and the candidate; true swaps in a static default,
                                    // false keeps the candidate unchanged.
                                    Object[] applicableArgs = MemberTable.args((char) ignored7, candidate2, ignored8, (char) ignored9);
                                    Method applicableMethod = MemberTable.method(778746249990033346L, root);
                                    try {
                                        contained = (Boolean) applicableMethod.invoke(null, applicableArgs);
                                    } catch (InvocationTargetException e4) {
                                        Throwable cause = e4.getTargetException();
                                        throw cause;
                                    }
                                }
                                if (!contained) {
                                    break l6;
                                }
                                // The default is read from a static member each time this branch
                                // runs.
                                resolved = (ActionEvent2) MemberTable.field(836622187023949141L, root).get(null);
                            }
                            handled = resolved;
                            break l6;
                        }
                        try {
                            throw unwrap(e3);
                        } catch (IllegalStateException e4) {
                            e1 = e4;
                        }
                    }
                    try {
                        throw unwrap(e1);
                    } catch (IllegalStateException e3) {
                        e2 = e3;
                    }
                    throw unwrap(e2);
                }
                // The resolved selection, possibly null, is passed with a static member through
                // the recurring method; a non-positive root can bypass this step through the early
                // exits above.
                Object[] args19 = MemberTable.args((char) ignored1, MemberTable.field(778670410974022805L, root).get(null), ignored2, (char) ignored3, handled);
                Method method21 = MemberTable.method(846865496963074167L, root);
                try {
                    method21.invoke(this, args19);
                } catch (InvocationTargetException e1) {
                    Throwable throwable6 = e1.getTargetException();
                    throw throwable6;
                }
            }

            Object pluginState = MemberTable.field(778889420474028683L, root).get(this);
            Object[] args20 = MemberTable.args((char) ignored10, ignored11, (char) ignored12);
            Method method22 = MemberTable.method(777244371685828482L, root);

            PluginState state;
            try {
                // The state is queried with the key10 triple from the same member as the exit and
                // preferred actions.
                state = (PluginState) method22.invoke(pluginState, args20);
            } catch (InvocationTargetException e1) {
                Throwable throwable7 = e1.getTargetException();
                throw throwable7;
            }

            PluginState pluginState1 = state;
            Object[] args21 = MemberTable.args(MemberTable.field(779029640072931588L, root).get(null), key11);
            Method method23 = MemberTable.method(821400679141785193L, root);

            Object ownerObject;
            try {
                // An owner is obtained from this with a static member and key11; the state reaches
                // it only if it is a BannerView.
                ownerObject = method23.invoke(this, args21);
            } catch (InvocationTargetException e1) {
                Throwable throwable14 = e1.getTargetException();
                throw throwable14;
            }

            BannerOwner owner = (BannerOwner) ownerObject;
            l18: {
                l19: {
                    try {
                        // A null activeActions() result ends rebuild here, skipping the state, the
                        // release listener and the final static call; a negative root skips the
                        // state and release listener but still makes the final call.
                        if (bloks1 == null) {
                            return;
                        }
                        if (root < 0L) {
                            break l18;
                        }
                        // Owners that are not views skip the state call but still get the release
                        // listener registered below.
                        if (!(owner instanceof BannerView)) {
                            break l19;
                        }
                    } catch (IllegalStateException e1) {
                        throw unwrap(e1);
                    }
                    BannerView view = (BannerView) owner;
                    // The view receives the state between the key12 triple parts and a static
                    // member.
                    Object[] args22 = MemberTable.args((char) ignored13, MemberTable.field(805025561292196270L, root).get(null), ignored14, (char) ignored15, pluginState1);
                    Method method24 = MemberTable.method(817674763794917662L, root);
                    try {
                        method24.invoke(view, args22);
                    } catch (InvocationTargetException e1) {
                        Throwable throwable10 = e1.getTargetException();
                        throw throwable10;
                    }
                }
                // Registers a listener that receives an Identifiable release: the release is first
                // given a supplier of a static context, then every owner in a collection from a
                // member of this is told about it.
                Object[] args23 = MemberTable.args((char) ignored16, ignored17, MemberTable.field(819578232992146258L, root).get(null),
                        (Consumer<Identifiable>) release -> {
                    try {
                        long key15 = 128225353085247L;
                        Object[] releaseArgs = MemberTable.args(MemberTable.field(3743697815125101398L, key15).get(null), key15 ^ 0x16787bcb72d6L,
                                (Supplier<AiTermsContext>) () -> {
                            try {
                                // The supplier reads the static context each time it is asked, so
                                // callers get the member's current value rather than a snapshot
                                // taken at registration.
                                return (AiTermsContext) MemberTable.field(5023734503107779121L, 10826215212929L).get(null);
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                        Method releaseMethod = MemberTable.method(3716603980265557098L, key15);
                        try {
                            releaseMethod.invoke(release, releaseArgs);
                        } catch (InvocationTargetException e10) {
                            Throwable cause = e10.getTargetException();
                            throw cause;
                        }
                        // The owner collection is fetched when a release arrives, not when the
                        // listener is registered, so owners added in between are included.
                        Object owners = MemberTable.field(3604511138287790448L, key15).get(this);
                        Object[] ownersArgs = MemberTable.noArgs();
                        Method ownersMethod = MemberTable.method(3521463357979754022L, key15);
                        Collection collection;
                        try {
                            collection = (Collection) ownersMethod.invoke(owners, ownersArgs);
                        } catch (InvocationTargetException e10) {
                            Throwable cause = e10.getTargetException();
                            throw cause;
                        }
                        // Each owner receives the same release with a constant key triple and a
                        // static member; an exception from one owner stops the loop for the
                        // remaining ones.
                        collection.forEach((Consumer<BannerOwner>) owner1 -> {
                            try {
                                long key16 = 1100695467749L;
                                long key17 = key16 ^ 0x3c283bd82066L;
                                Object[] ownerArgs = MemberTable.args((char) (int) (key17 >>> 48),
                                        MemberTable.field(-842193335901201342L, key16).get(null), (int) (key17 << 16 >>> 32),
                                        (char) (int) (key17 << 48 >>> 48), release);
                                Method ownerMethod = MemberTable.method(-844247575706479090L, key16);
                                try {
                                    ownerMethod.invoke(owner1, ownerArgs);
                                } catch (InvocationTargetException e12) {
                                    Throwable cause = e12.getTargetException();
                                    throw cause;
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, (char) ignored18);
                Method method25 = MemberTable.method(826719400762371239L, root);
                try {
                    method25.invoke(this, args23);
                } catch (InvocationTargetException e1) {
                    Throwable throwable2 = e1.getTargetException();
                    throw throwable2;
                }
            }

            // Last step: a static method receives this and the member first queried at the top of
            // rebuild, between the key14 triple parts.
            Object[] args24 = MemberTable.args((char) ignored19, ignored20, this, (char) ignored21, MemberTable.field(778926512535931252L, root).get(this));
            Method method26 = MemberTable.method(778140365737871339L, root);
            try {
                method26.invoke(null, args24);
            } catch (InvocationTargetException e1) {
                Throwable throwable = e1.getTargetException();
                throw throwable;
            }
        } catch (Throwable ignored) {
            throw sneakyThrow(ignored);
        }
    }

    /**
     * Answers whether any plugin in a statically obtained list matches the context: each
     * descriptor's product code is compared by a static boolean method against a value taken from
     * the context. An empty list gives false, since ContainerUtil.exists then finds nothing; a
     * null context first triggers a reflected static call with argument 4.
     */
    private static boolean isApplicable(@NotNull char cite, @NotNull ActionEvent2 context, int lang, char complex) {
        try {
            // Same three-part packing as invokeAction, with cite in bits 48-63, lang in bits 16-47
            // and complex in bits 0-15.
            long key = (long) cite << 48 | (long) lang << 32 >>> 16 | (long) complex << 48 >>> 48;
            long baseHelp = key ^ 0x14d892867664L;

            try {
                if (context == null) {
                    Object[] args = MemberTable.args(4);
                    Method method = MemberTable.method(-5367429988830356249L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e1) {
                        Throwable throwable4 = e1.getTargetException();
                        throw throwable4;
                    }
                }
            } catch (IllegalStateException e1) {
                throw unwrap(e1);
            }

            Object[] args1 = MemberTable.args(baseHelp);
            Method method2 = MemberTable.method(-5415103236898445077L, key);

            List plugins;
            try {
                // The plugin list comes from a static method called with baseHelp and is used as
                // returned.
                plugins = (List) method2.invoke(null, args1);
            } catch (InvocationTargetException e1) {
                Throwable throwable5 = e1.getTargetException();
                throw throwable5;
            }
            // exists stops at the first matching descriptor, so later descriptors are not examined
            // once one matches.
            boolean result = ContainerUtil.exists(plugins, plugin -> {
                try {
                    IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) plugin;
                    long key2 = 120502403088966L;
                    long key3 = key2 ^ 0x7f43cd24f032L;
                    int ignored7 = (int) (key3 >>> 48);
                    int ignored8 = (int) (key3 << 16 >>> 32);
                    int ignored9 = (int) (key3 << 48 >>> 48);

                    // getProductCode may be null for descriptors without a product code; that null
                    // goes straight into the comparison.
                    String code = descriptor.getProductCode();
                    Object[] args = MemberTable.args((char) ignored7, ignored8, (char) ignored9);
                    Method method1 = MemberTable.method(4885279418490004028L, key2);
                    Object object;
                    try {
                        // The context value is queried anew for every descriptor, with a constant
                        // key triple.
                        object = method1.invoke(context, args);
                    } catch (InvocationTargetException e1) {
                        Throwable throwable1 = e1.getTargetException();
                        throw throwable1;
                    }

                    Object[] args2 = MemberTable.args(code, object);
                    Method method3 = MemberTable.method(4894111553023238938L, key2);
                    try {
                        // The comparison's Boolean is unboxed as the predicate's answer for this
                        // descriptor.
                        return (Boolean) method3.invoke(null, args2);
                    } catch (InvocationTargetException e1) {
                        Throwable throwable = e1.getTargetException();
                        throw throwable;
                    }
                } catch (Throwable ignored53) {
                    throw sneakyThrow(ignored53);
                }
            });
            return result;
        } catch (Throwable ignored) {
            throw sneakyThrow(ignored);
        }
    }

    /**
     * Opens a URL built by a service object: the source action is looked up, a boolean about it is
     * computed and inverted when activeActions() returns non-null, and both go with key30 to the
     * service, whose String is opened with BrowserUtil.browse.
     */
    @Override
    public void browseLink2(long addr080) {
        try {
            long key25 = addr080 ^ 0x76c50ce9771cL;
            int ignored1 = (int) (key25 >>> 48);
            int ignored2 = (int) (key25 << 16 >>> 32);
            int ignored3 = (int) (key25 << 48 >>> 48);
            long key26 = addr080 ^ 0x2dbdb893c91dL;
            long key29 = addr080 ^ 0x61d15477fcfeL;
            long key30 = addr080 ^ 0x192852bf3512L;
            Object t4 = MemberTable.field(-6744189368509341275L, addr080).get(this);
            Object[] args4 = MemberTable.args((char) ignored1, ignored2, (char) ignored3);
            Method method6 = MemberTable.method(-6863268533350394202L, addr080);
            ComponentStore service;
            try {
                // The service is obtained from a member of this through the unpacked key25 triple
                // and cast to ComponentStore.
                Object object2 = method6.invoke(t4, args4);
                service = (ComponentStore) object2;
            } catch (InvocationTargetException e) {
                Throwable throwable = e.getTargetException();
                throw throwable;
            }
            ComponentStore service2 = service;
            AiTermsAction[] bloks = BannerListener.activeActions();
            Object[] args5 = MemberTable.args(MemberTable.field(-6746308800281942981L, addr080).get(null), key26);
            Method method7 = MemberTable.method(-6645029434817636665L, addr080);

            Object sourceObject;
            try {
                sourceObject = method7.invoke(this, args5);
            } catch (InvocationTargetException e1) {
                Throwable throwable1 = e1.getTargetException();
                throw throwable1;
            }

            // The source action comes from this, queried with a static member and key26.
            ActionEvent2 source1 = (ActionEvent2) sourceObject;
            AiTermsAction[] bloks1 = bloks;

            boolean favoriteParam;
            try {
                Object[] args6 = MemberTable.args(source1, key29);
                Method method8 = MemberTable.method(-6744250453196052801L, addr080);
                try {
                    // The boolean is computed by a method of this from the source action and
                    // key29.
                    favoriteParam = (Boolean) method8.invoke(this, args6);
                } catch (InvocationTargetException e1) {
                    Throwable throwable2 = e1.getTargetException();
                    throw throwable2;
                }

                // The flag is inverted only with a non-null activeActions() result; a true answer
                // then reaches the service as false.
                if (bloks1 != null) {
                    favoriteParam = !favoriteParam;
                }
            } catch (IllegalStateException e1) {
                throw unwrap(e1);
            }

            Object[] args7 = MemberTable.args(source1, favoriteParam, key30);
            Method method9 = MemberTable.method(-6675167168753863959L, addr080);
            String url;
            try {
                url = (String) method9.invoke(service2, args7);
            } catch (InvocationTargetException e1) {
                Throwable throwable3 = e1.getTargetException();
                throw throwable3;
            }
            // The URL is opened in the system browser; unlike openHelpPage, failures here
            // propagate to the caller.
            BrowserUtil.browse(url);
        } catch (Throwable ignored) {
            throw sneakyThrow(ignored);
        }
    }

    /**
     * Compares paramA1 with a second action event looked up with a key derived from paramA2; a
     * null paramA1 first triggers a reflected static call with argument 5, which is skipped when
     * activeActions() returns null.
     */
    private boolean isSameItem(@NotNull ActionEvent2 paramA1, long paramA2) {
        try {
            long contextActionHandled = paramA2 ^ 0x3142634499b2L;
            AiTermsAction[] bloks = BannerListener.activeActions();

            ActionEvent2 f1;
            l1: {
                l2: {
                    IllegalStateException e1;
                    try {
                        f1 = paramA1;
                        if (bloks == null) {
                            break l1;
                        }
                        if (f1 != null) {
                            break l2;
                        }
                    } catch (IllegalStateException e2) {
                        try {
                            throw unwrap(e2);
                        } catch (IllegalStateException e3) {
                            e1 = e3;
                            throw unwrap(e1);
                        }
                    }

                    try {
                        Object[] args = MemberTable.args(5);
                        Method method = MemberTable.method(6816287359701563388L, paramA2);
                        try {
                            method.invoke(null, args);
                            break l2;
                        } catch (InvocationTargetException e2) {
                            Throwable throwable1 = e2.getTargetException();
                            throw throwable1;
                        }
                    } catch (IllegalStateException e2) {
                        e1 = e2;
                    }
                    throw unwrap(e1);
                }
                f1 = paramA1;
            }

            Object t83 = MemberTable.field(6818279836938749659L, paramA2).get(this);
            Object[] args28 = MemberTable.args(contextActionHandled);
            Method method98 = MemberTable.method(6899861923890708153L, paramA2);

            ActionEvent2 anotherActionExit;
            try {
                // The second event is looked up with the derived key on a member of this resolved
                // with paramA2.
                anotherActionExit = (ActionEvent2) method98.invoke(t83, args28);
            } catch (InvocationTargetException e1) {
                Throwable throwable4 = e1.getTargetException();
                throw throwable4;
            }

            ActionEvent2 f2 = anotherActionExit;
            // equals is called on paramA1, so its class's equals decides; under the usual equals
            // contract a null lookup result gives false.
            boolean actionDataEx = f1.equals(f2);
            return actionDataEx;
        } catch (Throwable ignored) {
            throw sneakyThrow(ignored);
        }
    }

    /**
     * Builds and throws an IllegalArgumentException whose message is a decoded format string
     * filled with three decoded arguments; the method never returns normally. generation picks the
     * first argument: 1 to 5 each select their own entry and any other value a shared one. The
     * third argument has its own entries for 4 and 5 and a common one for the rest; the second
     * never varies.
     */
    private static void validateIndex(int generation) {
        long key = 131772774336043L;
        AiTermsAction[] bloks = BannerListener.activeActions();
        String message;
        Object[] args;
        l1: {
            IllegalStateException e1;
            l2: {
                IllegalStateException e2;
                l3: {
                    l4: {
                        IllegalStateException e3;
                        l5: {
                            l6: {
                                IllegalStateException e4;
                                l7: {
                                    l8: {
                                        IllegalStateException e5;
                                        l9: {
                                            l10: {
                                                IllegalStateException e6;
                                                l11: {
                                                    try {
                                                        message = decodeString(1117240680 + 21611, 1117240680 + (char) -32479, (int) key);
                                                        args = new Object[3];
                                                        // With a null activeActions() result the first
                                                        // argument stays null and the message is formatted
                                                        // with it as it is.
                                                        if (bloks == null) {
                                                            break l1;
                                                        }
                                                        // Each case jumps to the labelled block holding that
                                                        // generation's assignment; after the assignment
                                                        // control leaves through l1.
                                                        switch (generation) {
                                                            case 1:
                                                                break l10;
                                                            case 2:
                                                                break l8;
                                                            case 3:
                                                                break l6;
                                                            case 4:
                                                                break l4;
                                                            case 5:
                                                                break l2;
                                                            default:
                                                                break;
                                                        }
                                                    } catch (IllegalStateException e7) {
                                                        try {
                                                            throw unwrap(e7);
                                                        } catch (IllegalStateException e8) {
                                                            e6 = e8;
                                                            break l11;
                                                        }
                                                    }
                                                    // Default path, taken by 0, the first null check of
                                                    // the constructor, and by any generation not listed.
                                                    try {
                                                        try {
                                                            args[0] = decodeString(1117240680 + 21608, 1117240680 + 28540, (int) key);
                                                            if (bloks == null) {
                                                                break l10;
                                                            }
                                                            break l1;
                                                        } catch (IllegalStateException e7) {
                                                            e6 = e7;
                                                        }
                                                    } catch (IllegalStateException e7) {
                                                        e5 = e7;
                                                        break l9;
                                                    }
                                                }
                                                try {
                                                    throw unwrap(e6);
                                                } catch (IllegalStateException e7) {
                                                    e5 = e7;
                                                    break l9;
                                                }
                                            }
                                            try {
                                                try {
                                                    args[0] = decodeString(1117240680 + 21609, -1117240680 - 24414, (int) key);
                                                    if (bloks == null) {
                                                        break l8;
                                                    }
                                                    break l1;
                                                } catch (IllegalStateException e6) {
                                                    e5 = e6;
                                                }
                                            } catch (IllegalStateException e6) {
                                                e4 = e6;
                                                break l7;
                                            }
                                        }
                                        try {
                                            throw unwrap(e5);
                                        } catch (IllegalStateException e6) {
                                            e4 = e6;
                                            break l7;
                                        }
                                    }
                                    try {
                                        try {
                                            args[0] = decodeString(1117240680 + 21614, 1117240680 + 19495, (int) key);
                                            if (bloks == null) {
                                                break l6;
                                            }
                                            break l1;
                                        } catch (IllegalStateException e5) {
                                            e4 = e5;
                                        }
                                    } catch (IllegalStateException e5) {
                                        e3 = e5;
                                        break l5;
                                    }
                                }
                                try {
                                    throw unwrap(e4);
                                } catch (IllegalStateException e5) {
                                    e3 = e5;
                                    break l5;
                                }
                            }
                            try {
                                try {
                                    args[0] = decodeString(1117240680 + 21615, 1117240680 + 32213, (int) key);
                                    if (bloks == null) {
                                        break l4;
                                    }
                                    break l1;
                                } catch (IllegalStateException e4) {
                                    e3 = e4;
                                }
                            } catch (IllegalStateException e4) {
                                e2 = e4;
                                break l3;
                            }
                        }
                        try {
                            throw unwrap(e3);
                        } catch (IllegalStateException e4) {
                            e2 = e4;
                            break l3;
                        }
                    }
                    try {
                        try {
                            args[0] = decodeString(1117240680 + 21612, 1117240680 + 18439, (int) key);
                            if (bloks == null) {
                                break l2;
                            }
                            break l1;
                        } catch (IllegalStateException e3) {
                            e2 = e3;
                        }
                    } catch (IllegalStateException e3) {
                        e1 = e3;
                        throw unwrap(e1);
                    }
                }
                try {
                    throw unwrap(e2);
                } catch (IllegalStateException e3) {
                    e1 = e3;
                    throw unwrap(e1);
                }
            }
            try {
                args[0] = decodeString(1117240680 + 21613, -1117240680 - 29857, (int) key);
                break l1;
            } catch (IllegalStateException e2) {
                e1 = e2;
            }
            throw unwrap(e1);
        }

        l13: {
            IllegalStateException e1;
            l14: {
                IllegalStateException e2;
                l15: {
                    l16: {
                        IllegalStateException e3;
                        l17: {
                            try {
                                args[1] = decodeString(1117240680 + 21618, 1117240680 + (char) -19363, (int) key);
                                // The second argument is assigned unconditionally; a null
                                // activeActions() result skips only the third.
                                if (bloks == null) {
                                    break l13;
                                }
                                // Only 4 and 5 get their own third argument; every other
                                // generation shares the default below.
                                switch (generation) {
                                    case 4:
                                        break l16;
                                    case 5:
                                        break l14;
                                    default:
                                        break;
                                }
                            } catch (IllegalStateException e4) {
                                try {
                                    throw unwrap(e4);
                                } catch (IllegalStateException e5) {
                                    e3 = e5;
                                    break l17;
                                }
                            }
                            try {
                                try {
                                    args[2] = decodeString(1117240680 + 21619, 1117240680 + (char) -17572, (int) key);
                                    if (bloks == null) {
                                        break l16;
                                    }
                                    break l13;
                                } catch (IllegalStateException e4) {
                                    e3 = e4;
                                }
                            } catch (IllegalStateException e4) {
                                e2 = e4;
                                break l15;
                            }
                        }
                        try {
                            throw unwrap(e3);
                        } catch (IllegalStateException e4) {
                            e2 = e4;
                            break l15;
                        }
                    }
                    try {
                        try {
                            args[2] = decodeString(1117240680 + 21616, 1117240680 + (char) -16929, (int) key);
                            if (bloks == null) {
                                break l14;
                            }
                            break l13;
                        } catch (IllegalStateException e3) {
                            e2 = e3;
                        }
                    } catch (IllegalStateException e3) {
                        e1 = e3;
                        throw unwrap(e1);
                    }
                }
                try {
                    throw unwrap(e2);
                } catch (IllegalStateException e3) {
                    e1 = e3;
                    throw unwrap(e1);
                }
            }
            try {
                args[2] = decodeString(1117240680 + 21617, -1117240680 - 26136, (int) key);
                break l13;
            } catch (IllegalStateException e2) {
                e1 = e2;
            }
            throw unwrap(e1);
        }

        // String.format fills the decoded format with the three arguments; a null slot is rendered
        // as the text null.
        String throwMessage = String.format(message, args);
        IllegalArgumentException throwable = new IllegalArgumentException(throwMessage);
        throw throwable;
    }

    /**
     * Returns its argument unchanged, so throw unwrap(e) rethrows the same exception object with
     * its original stack trace.
     */
    private static IllegalStateException unwrap(IllegalStateException ie) {
        return ie;
    }

    /**
     * Returns the decoded string for a table slot, decoding it on the first request and serving
     * the interned copy from decodeCache afterwards. The slot comes from xoro3 and dimension,
     * while xoro4 and dimension together set the two starting keys.
     */
    private static String decodeString(int xoro3, int xoro4, int dimension) {
        // Only the low 16 bits select the slot; a result of 12 or more would fall outside both
        // tables, so every caller's constants must produce a slot from 0 to 11.
        int index = (xoro3 ^ dimension ^ 0xffffd7f9) & 0xffff;
        if (decodeCache[index] == null) {
            // toCharArray copies the encoded entry, so decoding in place never alters
            // decodedStrings3.
            char[] valueBytes = decodedStrings3[index].toCharArray();
            int seed;
            // The low byte of the first encoded char selects the seed from a fixed 256-way table;
            // the default covers 255, the only byte value the cases leave out.
            switch (valueBytes[0] & 0xff) {
                case 0: {
                    seed = 56;
                    break;
                }
                case 1: {
                    seed = 241;
                    break;
                }
                case 2: {
                    seed = 185;
                    break;
                }
                case 3: {
                    seed = 62;
                    break;
                }
                case 4: {
                    seed = 18;
                    break;
                }
                case 5: {
                    seed = 89;
                    break;
                }
                case 6: {
                    seed = 109;
                    break;
                }
                case 7: {
                    seed = 151;
                    break;
                }
                case 8: {
                    seed = 251;
                    break;
                }
                case 9: {
                    seed = 9;
                    break;
                }
                case 10: {
                    seed = 164;
                    break;
                }
                case 11: {
                    seed = 131;
                    break;
                }
                case 12: {
                    seed = 173;
                    break;
                }
                case 13: {
                    seed = 81;
                    break;
                }
                case 14: {
                    seed = 243;
                    break;
                }
                case 15: {
                    seed = 195;
                    break;
                }
                case 16: {
                    seed = 49;
                    break;
                }
                case 17: {
                    seed = 65;
                    break;
                }
                case 18: {
                    seed = 194;
                    break;
                }
                case 19: {
                    seed = 41;
                    break;
                }
                case 20: {
                    seed = 120;
                    break;
                }
                case 21: {
                    seed = 222;
                    break;
                }
                case 22: {
                    seed = 100;
                    break;
                }
                case 23: {
                    seed = 218;
                    break;
                }
                case 24: {
                    seed = 165;
                    break;
                }
                case 25: {
                    seed = 244;
                    break;
                }
                case 26: {
                    seed = 213;
                    break;
                }
                case 27: {
                    seed = 172;
                    break;
                }
                case 28: {
                    seed = 98;
                    break;
                }
                case 29: {
                    seed = 133;
                    break;
                }
                case 30: {
                    seed = 206;
                    break;
                }
                case 31: {
                    seed = 191;
                    break;
                }
                case 32: {
                    seed = 116;
                    break;
                }
                case 33: {
                    seed = 33;
                    break;
                }
                case 34: {
                    seed = 69;
                    break;
                }
                case 35: {
                    seed = 27;
                    break;
                }
                case 36: {
                    seed = 139;
                    break;
                }
                case 37: {
                    seed = 64;
                    break;
                }
                case 38: {
                    seed = 84;
                    break;
                }
                case 39: {
                    seed = 149;
                    break;
                }
                case 40: {
                    seed = 10;
                    break;
                }
                case 41: {
                    seed = 135;
                    break;
                }
                case 42: {
                    seed = 35;
                    break;
                }
                case 43: {
                    seed = 150;
                    break;
                }
                case 44: {
                    seed = 249;
                    break;
                }
                case 45: {
                    seed = 5;
                    break;
                }
                case 46: {
                    seed = 86;
                    break;
                }
                case 47: {
                    seed = 176;
                    break;
                }
                case 48: {
                    seed = 87;
                    break;
                }
                case 49: {
                    seed = 204;
                    break;
                }
                case 50: {
                    seed = 77;
                    break;
                }
                case 51: {
                    seed = 203;
                    break;
                }
                case 52: {
                    seed = 83;
                    break;
                }
                case 53: {
                    seed = 80;
                    break;
                }
                case 54: {
                    seed = 53;
                    break;
                }
                case 55: {
                    seed = 85;
                    break;
                }
                case 56: {
                    seed = 54;
                    break;
                }
                case 57: {
                    seed = 192;
                    break;
                }
                case 58: {
                    seed = 71;
                    break;
                }
                case 59: {
                    seed = 226;
                    break;
                }
                case 60: {
                    seed = 233;
                    break;
                }
                case 61: {
                    seed = 210;
                    break;
                }
                case 62: {
                    seed = 78;
                    break;
                }
                case 63: {
                    seed = 43;
                    break;
                }
                case 64: {
                    seed = 220;
                    break;
                }
                case 65: {
                    seed = 73;
                    break;
                }
                case 66: {
                    seed = 95;
                    break;
                }
                case 67: {
                    seed = 188;
                    break;
                }
                case 68: {
                    seed = 21;
                    break;
                }
                case 69: {
                    seed = 156;
                    break;
                }
                case 70: {
                    seed = 26;
                    break;
                }
                case 71: {
                    seed = 123;
                    break;
                }
                case 72: {
                    seed = 201;
                    break;
                }
                case 73: {
                    seed = 119;
                    break;
                }
                case 74: {
                    seed = 44;
                    break;
                }
                case 75: {
                    seed = 111;
                    break;
                }
                case 76: {
                    seed = 170;
                    break;
                }
                case 77: {
                    seed = 37;
                    break;
                }
                case 78: {
                    seed = 110;
                    break;
                }
                case 79: {
                    seed = 238;
                    break;
                }
                case 80: {
                    seed = 162;
                    break;
                }
                case 81: {
                    seed = 8;
                    break;
                }
                case 82: {
                    seed = 125;
                    break;
                }
                case 83: {
                    seed = 227;
                    break;
                }
                case 84: {
                    seed = 145;
                    break;
                }
                case 85: {
                    seed = 168;
                    break;
                }
                case 86: {
                    seed = 229;
                    break;
                }
                case 87: {
                    seed = 146;
                    break;
                }
                case 88: {
                    seed = 121;
                    break;
                }
                case 89: {
                    seed = 166;
                    break;
                }
                case 90: {
                    seed = 148;
                    break;
                }
                case 91: {
                    seed = 153;
                    break;
                }
                case 92: {
                    seed = 28;
                    break;
                }
                case 93: {
                    seed = 105;
                    break;
                }
                case 94: {
                    seed = 175;
                    break;
                }
                case 95: {
                    seed = 183;
                    break;
                }
                case 96: {
                    seed = 11;
                    break;
                }
                case 97: {
                    seed = 1;
                    break;
                }
                case 98: {
                    seed = 32;
                    break;
                }
                case 99: {
                    seed = 129;
                    break;
                }
                case 100: {
                    seed = 39;
                    break;
                }
                case 101: {
                    seed = 240;
                    break;
                }
                case 102: {
                    seed = 239;
                    break;
                }
                case 103: {
                    seed = 197;
                    break;
                }
                case 104: {
                    seed = 74;
                    break;
                }
                case 105: {
                    seed = 236;
                    break;
                }
                case 106: {
                    seed = 47;
                    break;
                }
                case 107: {
                    seed = 237;
                    break;
                }
                case 108: {
                    seed = 209;
                    break;
                }
                case 109: {
                    seed = 113;
                    break;
                }
                case 110: {
                    seed = 66;
                    break;
                }
                case 111: {
                    seed = 178;
                    break;
                }
                case 112: {
                    seed = 193;
                    break;
                }
                case 113: {
                    seed = 30;
                    break;
                }
                case 114: {
                    seed = 138;
                    break;
                }
                case 115: {
                    seed = 42;
                    break;
                }
                case 116: {
                    seed = 61;
                    break;
                }
                case 117: {
                    seed = 114;
                    break;
                }
                case 118: {
                    seed = 208;
                    break;
                }
                case 119: {
                    seed = 25;
                    break;
                }
                case 120: {
                    seed = 136;
                    break;
                }
                case 121: {
                    seed = 75;
                    break;
                }
                case 122: {
                    seed = 93;
                    break;
                }
                case 123: {
                    seed = 104;
                    break;
                }
                case 124: {
                    seed = 46;
                    break;
                }
                case 125: {
                    seed = 132;
                    break;
                }
                case 126: {
                    seed = 255;
                    break;
                }
                case 127: {
                    seed = 158;
                    break;
                }
                case 128: {
                    seed = 16;
                    break;
                }
                case 129: {
                    seed = 36;
                    break;
                }
                case 130: {
                    seed = 231;
                    break;
                }
                case 131: {
                    seed = 221;
                    break;
                }
                case 132: {
                    seed = 51;
                    break;
                }
                case 133: {
                    seed = 187;
                    break;
                }
                case 134: {
                    seed = 196;
                    break;
                }
                case 135: {
                    seed = 79;
                    break;
                }
                case 136: {
                    seed = 216;
                    break;
                }
                case 137: {
                    seed = 4;
                    break;
                }
                case 138: {
                    seed = 202;
                    break;
                }
                case 139: {
                    seed = 179;
                    break;
                }
                case 140: {
                    seed = 63;
                    break;
                }
                case 141: {
                    seed = 72;
                    break;
                }
                case 142: {
                    seed = 144;
                    break;
                }
                case 143: {
                    seed = 126;
                    break;
                }
                case 144: {
                    seed = 29;
                    break;
                }
                case 145: {
                    seed = 107;
                    break;
                }
                case 146: {
                    seed = 152;
                    break;
                }
                case 147: {
                    seed = 115;
                    break;
                }
                case 148: {
                    seed = 207;
                    break;
                }
                case 149: {
                    seed = 70;
                    break;
                }
                case 150: {
                    seed = 180;
                    break;
                }
                case 151: {
                    seed = 171;
                    break;
                }
                case 152: {
                    seed = 118;
                    break;
                }
                case 153: {
                    seed = 199;
                    break;
                }
                case 154: {
                    seed = 99;
                    break;
                }
                case 155: {
                    seed = 141;
                    break;
                }
                case 156: {
                    seed = 68;
                    break;
                }
                case 157: {
                    seed = 142;
                    break;
                }
                case 158: {
                    seed = 103;
                    break;
                }
                case 159: {
                    seed = 181;
                    break;
                }
                case 160: {
                    seed = 12;
                    break;
                }
                case 161: {
                    seed = 217;
                    break;
                }
                case 162: {
                    seed = 235;
                    break;
                }
                case 163: {
                    seed = 17;
                    break;
                }
                case 164: {
                    seed = 130;
                    break;
                }
                case 165: {
                    seed = 55;
                    break;
                }
                case 166: {
                    seed = 92;
                    break;
                }
                case 167: {
                    seed = 205;
                    break;
                }
                case 168: {
                    seed = 154;
                    break;
                }
                case 169: {
                    seed = 182;
                    break;
                }
                case 170: {
                    seed = 106;
                    break;
                }
                case 171: {
                    seed = 223;
                    break;
                }
                case 172: {
                    seed = 101;
                    break;
                }
                case 173: {
                    seed = 247;
                    break;
                }
                case 174: {
                    seed = 96;
                    break;
                }
                case 175: {
                    seed = 189;
                    break;
                }
                case 176: {
                    seed = 140;
                    break;
                }
                case 177: {
                    seed = 128;
                    break;
                }
                case 178: {
                    seed = 122;
                    break;
                }
                case 179: {
                    seed = 248;
                    break;
                }
                case 180: {
                    seed = 184;
                    break;
                }
                case 181: {
                    seed = 3;
                    break;
                }
                case 182: {
                    seed = 50;
                    break;
                }
                case 183: {
                    seed = 34;
                    break;
                }
                case 184: {
                    seed = 174;
                    break;
                }
                case 185: {
                    seed = 167;
                    break;
                }
                case 186: {
                    seed = 200;
                    break;
                }
                case 187: {
                    seed = 246;
                    break;
                }
                case 188: {
                    seed = 234;
                    break;
                }
                case 189: {
                    seed = 94;
                    break;
                }
                case 190: {
                    seed = 228;
                    break;
                }
                case 191: {
                    seed = 250;
                    break;
                }
                case 192: {
                    seed = 214;
                    break;
                }
                case 193: {
                    seed = 58;
                    break;
                }
                case 194: {
                    seed = 186;
                    break;
                }
                case 195: {
                    seed = 82;
                    break;
                }
                case 196: {
                    seed = 160;
                    break;
                }
                case 197: {
                    seed = 23;
                    break;
                }
                case 198: {
                    seed = 147;
                    break;
                }
                case 199: {
                    seed = 252;
                    break;
                }
                case 200: {
                    seed = 22;
                    break;
                }
                case 201: {
                    seed = 134;
                    break;
                }
                case 202: {
                    seed = 14;
                    break;
                }
                case 203: {
                    seed = 254;
                    break;
                }
                case 204: {
                    seed = 91;
                    break;
                }
                case 205: {
                    seed = 112;
                    break;
                }
                case 206: {
                    seed = 45;
                    break;
                }
                case 207: {
                    seed = 59;
                    break;
                }
                case 208: {
                    seed = 159;
                    break;
                }
                case 209: {
                    seed = 60;
                    break;
                }
                case 210: {
                    seed = 24;
                    break;
                }
                case 211: {
                    seed = 242;
                    break;
                }
                case 212: {
                    seed = 225;
                    break;
                }
                case 213: {
                    seed = 161;
                    break;
                }
                case 214: {
                    seed = 127;
                    break;
                }
                case 215: {
                    seed = 20;
                    break;
                }
                case 216: {
                    seed = 67;
                    break;
                }
                case 217: {
                    seed = 2;
                    break;
                }
                case 218: {
                    seed = 108;
                    break;
                }
                case 219: {
                    seed = 177;
                    break;
                }
                case 220: {
                    seed = 137;
                    break;
                }
                case 221: {
                    seed = 232;
                    break;
                }
                case 222: {
                    seed = 124;
                    break;
                }
                case 223: {
                    seed = 90;
                    break;
                }
                case 224: {
                    seed = 245;
                    break;
                }
                case 225: {
                    seed = 57;
                    break;
                }
                case 226: {
                    seed = 169;
                    break;
                }
                case 227: {
                    seed = 0;
                    break;
                }
                case 228: {
                    seed = 7;
                    break;
                }
                case 229: {
                    seed = 38;
                    break;
                }
                case 230: {
                    seed = 76;
                    break;
                }
                case 231: {
                    seed = 212;
                    break;
                }
                case 232: {
                    seed = 6;
                    break;
                }
                case 233: {
                    seed = 224;
                    break;
                }
                case 234: {
                    seed = 143;
                    break;
                }
                case 235: {
                    seed = 155;
                    break;
                }
                case 236: {
                    seed = 13;
                    break;
                }
                case 237: {
                    seed = 117;
                    break;
                }
                case 238: {
                    seed = 163;
                    break;
                }
                case 239: {
                    seed = 31;
                    break;
                }
                case 240: {
                    seed = 211;
                    break;
                }
                case 241: {
                    seed = 215;
                    break;
                }
                case 242: {
                    seed = 52;
                    break;
                }
                case 243: {
                    seed = 219;
                    break;
                }
                case 244: {
                    seed = 102;
                    break;
                }
                case 245: {
                    seed = 15;
                    break;
                }
                case 246: {
                    seed = 40;
                    break;
                }
                case 247: {
                    seed = 230;
                    break;
                }
                case 248: {
                    seed = 48;
                    break;
                }
                case 249: {
                    seed = 19;
                    break;
                }
                case 250: {
                    seed = 97;
                    break;
                }
                case 251: {
                    seed = 253;
                    break;
                }
                case 252: {
                    seed = 198;
                    break;
                }
                case 253: {
                    seed = 88;
                    break;
                }
                case 254: {
                    seed = 157;
                    break;
                }
                default: {
                    seed = 190;
                    break;
                }
            }
            int key1 = seed;
            int mixed;
            // Both starting keys are bytes of xoro4 ^ dimension minus the seed, wrapped into 0 to
            // 255. Example: mixed 0x1234 with seed 0x10 gives evenKey 0x24 and oddKey 0x02; a low
            // byte 0x05 with the same seed gives -11, corrected to 245.
            int evenKey = ((mixed = xoro4 ^ dimension) & 0xff) - key1;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // (mixed & 0xffff) >>> 8 keeps bits 8-15 only, so higher bits of mixed never affect
            // the odd key.
            int oddKey = ((mixed & 0xffff) >>> 8) - key1;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // even and odd positions are decoded with two separate rolling keys
            for (int position = 0; position < valueBytes.length; position++) {
                int parity = position % 2;
                int slot = position;
                char c = valueBytes[slot];
                if (parity == 0) {
                    valueBytes[slot] = (char) (c ^ evenKey);
                    // After each char its lane key is rotated right by 3 within 8 bits and XORed
                    // with the char just decoded, so every output depends on all earlier chars of
                    // the same lane. Example: key 0x24 rotates to 0x84, since 0x04 | 0x80 after
                    // masking.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ valueBytes[position]) & 0xff;
                } else {
                    valueBytes[slot] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ valueBytes[position]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance; the cache write lets later
            // calls for the same slot skip decoding.
            decodeCache[index] = new String(valueBytes).intern();
        }
        return decodeCache[index];
    }

    /**
     * Throws t without declaring it: the cast to the type variable is erased at runtime, so
     * checked exceptions pass unchecked. It never returns; the RuntimeException return type only
     * lets callers write throw sneakyThrow(t), so each catch block visibly ends in a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
