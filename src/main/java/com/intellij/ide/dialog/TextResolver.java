/*
 * Produces display strings for a dialog from an AiTermsResult or an ActionEvent2 by invoking
 * methods that ReflectionHelper resolves from a long id plus a seed, and by formatting constant
 * strings that decode recovers from a table filled once by the static initializer. Public methods
 * take either a seed or three seed parts (a high char, a middle int and a low char) that pack into
 * one long, and derive a separate sub-seed for each call by XOR with a fixed constant. Null
 * arguments are reported through an error method with a numeric code; reportError turns such codes
 * into IllegalArgumentException or IllegalStateException. Throwables raised by invoked methods are
 * unwrapped and rethrown unchanged through sneakyThrow. Many branches depend only on whether
 * FlowGuard.flags() returned null.
 */
package com.intellij.ide.dialog;

import com.intellij.BundleBase;
import com.intellij.ai.terms.AiTermsResult;
import com.intellij.ide.support.ActionEvent2;
import com.intellij.ide.assets.Checkable;
import com.intellij.ide.assets.DetailProvider;
import com.intellij.ide.assets.LicenseEmptyKey;
import com.intellij.ide.assets.NamedValue;
import com.intellij.ide.assets.Placeholder;
import com.intellij.ide.support.assets.ReflectionHelper;
import com.intellij.ide.assets.ValueSource;
import com.intellij.ide.assets.Wrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.text.DateFormatUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextResolver implements Controller {
    @NotNull
    private final SettingValue context;
    /**
     * Holds the 33 entries unpacked by the static initializer; decode reads one entry by slot and
     * decrypts it a second time with the caller's key and seed, so these entries are never shown
     * as they are.
     */
    private static final String[] strings;
    /**
     * Memo of decode results with the same 33 slots as strings; a null entry means that slot has
     * not been decoded yet, and once set it is returned on every later call.
     */
    private static final String[] cache;

    // Unpacks the encoded string table chunk by chunk; each chunk is prefixed by its length.
    static {
        // Exactly 33 chunks must come out of the two blobs, because count indexes this array
        // directly and both decode and the cache use the same slot range.
        String[] decoded = new String[33];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        // Length of the first chunk only; every later chunk length is read from the blob itself,
        // at the character just past the previous chunk.
        char chunkLength = '\u0018';
        // Starts at -1 because the loop increments position before cutting a chunk, which also
        // steps over each length character. With a first length of 24 the first chunk covers
        // offsets 0 to 23, offset 24 holds the next length, and the next chunk starts at 25.
        int position = -1;
        // XOR key for the current blob; it is combined with a mask that cycles every seven
        // characters, and the second blob switches it to 99.
        int key = 93;
        boolean lastBlob = false;
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Picks the mask by position within the chunk, so characters 0, 7, 14 share mask
                // 103, characters 1, 8, 15 share 79, and so on; with key 93 the first character is
                // XORed with 93 ^ 103 = 58.
                switch (index % 7) {
                    case 0:
                        mask = 103;
                        break;
                    case 1:
                        mask = 79;
                        break;
                    case 2:
                        mask = 10;
                        break;
                    case 3:
                        mask = 93;
                        break;
                    case 4:
                        mask = 89;
                        break;
                    case 5:
                        mask = 43;
                        break;
                    default:
                        mask = 37;
                        break;
                }
                // XOR with the same value restores the character, since applying it twice cancels
                // out; the mask restarts at index 0 for each chunk.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interned so that equal decoded entries share one String instance.
            decoded[count++] = new String(chars).intern();
            // Moves position onto the length character of the next chunk; if that is still inside
            // the blob its char value becomes the next chunk length and the loop continues, and
            // the increment at the loop head then skips it.
            position += chunkLength;
            if (position < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // Reaching the end of the second blob ends unpacking; reaching the end of the first
            // blob falls through to load the second one.
            if (lastBlob) {
                break;
            }
            // Resets the walk for the second blob: position back to -1, first chunk length 12, key
            // 99, and lastBlob set so the next end of input stops the loop.
            blob = "";
            blobLength = ""
                    .length();
            chunkLength = '\f';
            position = -1;
            key = 99;
            lastBlob = true;
        }
        strings = decoded;
        // Allocated empty with the same size as strings; decode fills slots lazily on first use.
        cache = new String[33];
    }

    /**
     * A null context makes reportError(0) throw an IllegalArgumentException before the field is
     * assigned, so a constructed instance always has a non-null context.
     */
    public TextResolver(@NotNull char keyHigh, int keyMiddle, @NotNull SettingValue context, char keyLow) {
        long seed = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        if (context == null) {
            reportError(0);
        }
        this.context = context;
    }

    /**
     * Resolves the text for an action event by passing it to a method of an object read from one
     * of this instance's fields; both are found through ReflectionHelper from fixed ids and the
     * seed. A null event is reported with code 1 and a null result with code 2 when the seed is
     * positive.
     */
    @Override
    @NlsSafe
    @NotNull
    public String resolveText(@NotNull ActionEvent2 event, long seed) {
        try {
            Object result = event;
            // The null check on the event and the lookup itself run only for a non-negative seed.
            if (seed >= 0L) {
                if (result == null) {
                    // A static error method is resolved and invoked with code 1; invoke with a
                    // null receiver is only valid for a static method.
                    Object[] errorArgs = ReflectionHelper.args(1);
                    Method errorMethod = ReflectionHelper.method(-1693335496873605746L, seed);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        // Unwrapping InvocationTargetException makes the caller see the exception
                        // that the invoked method threw rather than the reflective wrapper.
                        throw e.getTargetException();
                    }
                }
                // The receiver for the call is read from a field of this instance through the
                // resolved Field, so this instance acts only as the holder of that object.
                Object dispatcher = ReflectionHelper.field(-1692896386235519656L, seed).get(this);
                Object[] args = ReflectionHelper.args(event);
                Method method = ReflectionHelper.method(-1632519383508824249L, seed);
                try {
                    result = method.invoke(dispatcher, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String text = (String) result;
            // A null text counts as an error only when the seed is strictly positive; a zero seed
            // lets a null result reach the return unchecked.
            if (seed > 0L && text == null) {
                Object[] errorArgs = ReflectionHelper.args(2);
                Method errorMethod = ReflectionHelper.method(-1693335496873605746L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return text;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow, so the method declares
            // no checked exceptions yet passes them on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds a label for an event by forwarding the event, together with a sub-seed split into
     * three parts, to a method of the object held in a field of this instance. A null event is
     * reported with code 3.
     */
    @Override
    @Nullable
    public String findLabel(@NotNull long seed, @NotNull ActionEvent2 event) {
        try {
            // The XOR constant gives this call its own seed so the called method sees a value that
            // differs from this method's seed.
            long labelSeed = seed ^ 0x5b0defc4ff04L;
            // Splits the sub-seed into the same three parts the packing formula uses: bits 48 to
            // 63, 16 to 47 and 0 to 15. For 0x0001000000020003 this gives high 1, middle 2 and low
            // 3.
            int keyHigh = (int) (labelSeed >>> 48);
            int keyMiddle = (int) (labelSeed << 16 >>> 32);
            int keyLow = (int) (labelSeed << 48 >>> 48);
            if (event == null) {
                Object[] errorArgs = ReflectionHelper.args(3);
                Method errorMethod = ReflectionHelper.method(8620741381178759853L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object dispatcher = ReflectionHelper.field(8620603811435786875L, seed).get(this);
            // The high and low parts are cast to char, which keeps their 16 bits, and the event
            // sits between the middle int and the low char in the argument order.
            Object[] args = ReflectionHelper.args((char) keyHigh, keyMiddle, event, (char) keyLow);
            Method method = ReflectionHelper.method(8620671261545903480L, seed);
            try {
                return (String) method.invoke(dispatcher, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses one of two formatted labels from up to three Boolean checks on the terms. With flags
     * present a match in the first or second check yields the first message, a match only in the
     * third yields the second message, and no match returns null when keyLow is nonzero.
     */
    @Override
    @Nullable
    public String formatLabel(@NotNull char keyHigh, int keyMiddle, char keyLow, @NotNull AiTermsResult terms) {
        try {
            // Packs the three parts into one long: keyHigh fills bits 48 to 63, the low 32 bits of
            // keyMiddle fill bits 16 to 47 and keyLow fills bits 0 to 15. For keyHigh 1, keyMiddle
            // 2 and keyLow 3 the seed is 0x0001000000020003; a negative keyMiddle cannot spill
            // into the top bits because the left shift drops its sign extension first.
            long seed = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long firstCheckSeed = seed ^ 0x2af46ff124a7L;
            long secondCheckSeed = seed ^ 0x4ea27cd38f4dL;
            long messageSeed = seed ^ 0x7bad62883465L;
            int messageHigh = (int) (messageSeed >>> 48);
            int messageMiddle = (int) (messageSeed << 16 >>> 32);
            int messageLow = (int) (messageSeed << 48 >>> 48);
            long thirdCheckSeed = seed ^ 0x54bb4ac6107cL;
            // Read once and reused, so every branch in this call sees the same answer about
            // whether flags is null.
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(4);
                Method errorMethod = ReflectionHelper.method(-4461592326356259045L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The first check always runs; its Boolean is kept as 1 or 0 in matched so the later
            // steps can reuse the same variable for the message high char.
            Object[] firstArgs = ReflectionHelper.args(firstCheckSeed, terms);
            Method firstCheck = ReflectionHelper.method(-4461434684307790616L, seed);
            int matched;
            try {
                matched = ((Boolean) firstCheck.invoke(null, firstArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean matchedEarly = false;
            // The second check runs only when keyMiddle is positive and flags is present, and only
            // if the first check failed. If the first check passed, the message is chosen at once.
            if (keyMiddle > 0 && flags != null) {
                if (matched != 0) {
                    matchedEarly = true;
                } else {
                    Object[] secondArgs = ReflectionHelper.args(terms, secondCheckSeed);
                    Method secondCheck = ReflectionHelper.method(-4461929358699336602L, seed);
                    try {
                        matched = ((Boolean) secondCheck.invoke(null, secondArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            // If the second check matched, this step promotes it to the early message; the third
            // check runs only when neither earlier check matched.
            if (!matchedEarly && flags != null) {
                if (matched != 0) {
                    matchedEarly = true;
                } else {
                    Object[] thirdArgs = ReflectionHelper.args(terms, thirdCheckSeed);
                    Method thirdCheck = ReflectionHelper.method(-4461832920916002524L, seed);
                    try {
                        matched = ((Boolean) thirdCheck.invoke(null, thirdArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            // The early message is formatted from a decoded constant with an empty argument array,
            // using the three parts of the message sub-seed.
            if (matchedEarly) {
                Object[] messageArgs = ReflectionHelper.args((char) messageHigh, messageMiddle, (char) messageLow,
                        decode(1009763280 - (char) -9009, -1009763280 - -(char) -8229, (int) seed), new Object[0]);
                Method messageMethod = ReflectionHelper.method(-4598112870132295532L, seed);
                try {
                    return (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // With a nonzero keyLow a failed third check returns null. A match replaces matched
            // with the message high part, so the second message gets the same seed parts as the
            // first.
            if (keyLow > '\0') {
                if (matched == 0) {
                    return null;
                }
                matched = (char) messageHigh;
            }
            // With keyLow zero, the high char passed here is the raw match result, 0 or 1, rather
            // than the message high part.
            Object[] messageArgs = ReflectionHelper.args((char) matched, messageMiddle, (char) messageLow,
                    decode(1009763280 - (char) -9008, -1009763280 - -(char) -14619, (int) seed), new Object[0]);
            Method messageMethod = ReflectionHelper.method(-4598112870132295532L, seed);
            try {
                return (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the terms for a Boolean through a method resolved from the id and seed, passing a
     * sub-seed; null terms with flags present are reported with code 5.
     */
    private static boolean isEnabled(@NotNull long seed, @NotNull AiTermsResult terms) {
        try {
            long checkSeed = seed ^ 0x52ed72aa650dL;
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(5);
                Method errorMethod = ReflectionHelper.method(-1823368929593259076L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionHelper.args(checkSeed);
            Method method = ReflectionHelper.method(-1960843223691787515L, seed);
            try {
                // The Boolean result is unboxed on return.
                return (Boolean) method.invoke(terms, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as isEnabled but with its own method ids, XOR constant and error code 6.
     */
    private static boolean isVisible(@NotNull AiTermsResult terms, long seed) {
        try {
            long checkSeed = seed ^ 0x20eaa055949bL;
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(6);
                Method errorMethod = ReflectionHelper.method(5573331844155220054L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionHelper.args(checkSeed);
            Method method = ReflectionHelper.method(5523469315760802848L, seed);
            try {
                return (Boolean) method.invoke(terms, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the value that the terms' wrapper holds under a LicenseEmptyKey and reports whether it
     * equals Boolean.TRUE. With flags present, terms that are not Checkable give false; null terms
     * with flags are reported with code 7.
     */
    private static boolean isDefaultValue(@NotNull AiTermsResult terms, long seed) {
        try {
            long wrapperSeed = seed ^ 0x3dd141b2d391L;
            long valueSeed = seed ^ 0x77f825b7c539L;
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(7);
                Method errorMethod = ReflectionHelper.method(-3284978104066687129L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // When flags is null the instanceof test is skipped and the cast is applied directly.
            if (flags == null || terms instanceof Checkable) {
                Checkable checkable = (Checkable) terms;
                Boolean expected = Boolean.TRUE;
                Object[] wrapperArgs = ReflectionHelper.args(wrapperSeed);
                Method wrapperMethod = ReflectionHelper.method(-3428639344068524481L, seed);
                Object wrapper;
                try {
                    // The wrapper comes from the Checkable itself and then serves as the receiver
                    // of the value lookup.
                    wrapper = wrapperMethod.invoke(checkable, wrapperArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A new key object is created for each lookup and passed with its own sub-seed.
                Object[] valueArgs = ReflectionHelper.args(new LicenseEmptyKey(), valueSeed);
                Method valueMethod = ReflectionHelper.method(-3428398047476124057L, seed);
                Object value;
                try {
                    value = valueMethod.invoke(wrapper, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Comparing from Boolean.TRUE means a null value or a value of any other type
                // yields false instead of throwing.
                return expected.equals(value);
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a title and formats it into a decoded message. For Checkable terms with flags and a
     * non-negative seed the title is the wrapper's name value plus, when present, a separator and
     * a detail value. Otherwise the title comes from a method on the terms. A positive seed with
     * flags returns the formatted message, and a null result is reported with code 9.
     */
    @Override
    @NlsSafe
    @NotNull
    public String buildTitle(@NotNull long seed, @NotNull AiTermsResult terms) {
        try {
            long wrapperSeed = seed ^ 0x3b34309c6eeeL;
            long valueSeed = seed ^ 0x711d54997846L;
            long titleSeed = seed ^ 0x63b4ed8837b3L;
            int titleHigh = (int) (titleSeed >>> 48);
            int titleMiddle = (int) (titleSeed << 16 >>> 32);
            int titleLow = (int) (titleSeed << 48 >>> 48);
            long formatSeed = seed ^ 0x29f359609966L;
            int formatHigh = (int) (formatSeed >>> 48);
            int formatMiddle = (int) (formatSeed << 16 >>> 32);
            int formatLow = (int) (formatSeed << 48 >>> 48);
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(8);
                Method errorMethod = ReflectionHelper.method(8004707660400525848L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String title;
            Object[] args = flags;
            // The wrapper path needs all three conditions; a negative seed, missing flags or
            // non-Checkable terms fall through to the lookup on the terms.
            if (seed >= 0L && args != null && terms instanceof Checkable) {
                Checkable checkable = (Checkable) terms;
                Object[] wrapperArgs = ReflectionHelper.args(wrapperSeed);
                Method wrapperMethod = ReflectionHelper.method(7859907575430560576L, seed);
                Wrapper wrapper;
                try {
                    wrapper = (Wrapper) wrapperMethod.invoke(checkable, wrapperArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The detail and the name are fetched through the same method id and differ only
                // in the key object, a DetailProvider or a Placeholder.
                Object[] detailArgs = ReflectionHelper.args(new DetailProvider(), valueSeed);
                Method detailMethod = ReflectionHelper.method(7860158791250365208L, seed);
                Object detailValue;
                try {
                    detailValue = detailMethod.invoke(wrapper, detailArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // String.valueOf turns a null value into the text null, so only a value whose text
                // is empty drops the separator and detail.
                String detail = String.valueOf(detailValue);
                Object[] nameArgs = ReflectionHelper.args(new Placeholder(), valueSeed);
                Method nameMethod = ReflectionHelper.method(7860158791250365208L, seed);
                Object nameValue;
                try {
                    nameValue = nameMethod.invoke(wrapper, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String name = String.valueOf(nameValue);
                String suffix;
                if (StringUtil.isEmpty(detail)) {
                    suffix = "";
                } else {
                    // The suffix is a decoded separator followed by the detail; with an empty
                    // detail the title is the name alone.
                    suffix = decode(130414650 + 20934, 130414650 + 26389, (int) seed) + detail;
                }
                title = name + suffix;
            } else {
                // For a non-negative seed the lookup on the terms receives the three parts of the
                // title sub-seed; otherwise the flags array itself becomes the argument array.
                if (seed >= 0L) {
                    args = ReflectionHelper.args((char) titleHigh, titleMiddle, (char) titleLow);
                }
                Method method = ReflectionHelper.method(7866408437493907215L, seed);
                try {
                    title = (String) method.invoke(terms, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The decoded format is returned unformatted when the seed is zero or negative.
            String message = decode(130414650 + 20935, 130414650 + 14164, (int) seed);
            // With a positive seed and flags, the title is the only format argument; with a
            // positive seed and no flags, the error method runs with code 1.
            if (seed > 0L) {
                int errorCode = 1;
                if (flags != null) {
                    Object[] formatArgs = new Object[]{title};
                    Object[] messageArgs = ReflectionHelper.args((char) formatHigh, formatMiddle, (char) formatLow,
                            message, formatArgs);
                    Method messageMethod = ReflectionHelper.method(7868750530983785879L, seed);
                    try {
                        message = (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (message != null) {
                        return message;
                    }
                    // A null formatted message switches the reported code to 9 before the error
                    // method is invoked.
                    errorCode = 9;
                }
                Object[] errorArgs = ReflectionHelper.args(errorCode);
                Method errorMethod = ReflectionHelper.method(8004707660400525848L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Formats one of two date messages from start and end dates looked up from the terms. With
     * flags, either date being null returns null, and the current time is compared with the end
     * date. A true comparison with a nonzero keyLow gives the message holding the start date;
     * otherwise the message holds the end date. Null terms with flags are reported with code 10.
     */
    @Override
    @NlsSafe
    @Nullable
    public String formatTimestamp(@NotNull AiTermsResult terms, char keyHigh, int keyMiddle, char keyLow) {
        try {
            long seed = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            long startSeed = seed ^ 0x79e57d1477dcL;
            long endSeed = seed ^ 0x6099c5508c41L;
            long messageSeed = seed ^ 0x1e6e8bcc5456L;
            int messageHigh = (int) (messageSeed >>> 48);
            int messageMiddle = (int) (messageSeed << 16 >>> 32);
            int messageLow = (int) (messageSeed << 48 >>> 48);
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(10);
                Method errorMethod = ReflectionHelper.method(-6762620307448967384L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The start and end lookups are static calls that take the terms and a sub-seed, but
            // in opposite argument orders.
            Object[] startArgs = ReflectionHelper.args(startSeed, terms);
            Method startMethod = ReflectionHelper.method(-6762687465441347277L, seed);
            Date startDate;
            try {
                startDate = (Date) startMethod.invoke(null, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] endArgs = ReflectionHelper.args(terms, endSeed);
            Method endMethod = ReflectionHelper.method(-6762466503836085084L, seed);
            Date endDate;
            try {
                endDate = (Date) endMethod.invoke(null, endArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date target = startDate;
            // Without flags the comparison receiver stays the start date; with flags both dates
            // must be non-null and the receiver becomes a fresh Date for the current moment.
            if (flags != null) {
                if (target == null) {
                    return null;
                }
                target = endDate;
                if (target == null) {
                    return null;
                }
                target = new Date();
            }
            Object[] compareArgs = ReflectionHelper.args(endDate);
            Method compareMethod = ReflectionHelper.method(-6847925348887646415L, seed);
            int result;
            try {
                // The comparison is invoked on the receiver with the end date as its only
                // argument, and its Boolean is kept as 1 or 0.
                result = ((Boolean) compareMethod.invoke(target, compareArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Only a nonzero keyLow lets a true comparison pick the start date message; it also
            // sets the high char for the end date message to the message high part.
            if (keyLow > '\0') {
                if (result != 0) {
                    Object[] messageArgs = ReflectionHelper.args((char) messageHigh, messageMiddle, (char) messageLow,
                            decode(-714462570 - -23712, -714462570 - -(char) -21559, (int) seed),
                            new Object[]{DateFormatUtil.formatDate(startDate)});
                    Method messageMethod = ReflectionHelper.method(-6916581836158617433L, seed);
                    try {
                        return (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                result = (char) messageHigh;
            }
            // With keyLow zero the comparison result, 0 or 1, is passed as the high char.
            // DateFormatUtil.formatDate renders the end date as the only format argument.
            Object[] messageArgs = ReflectionHelper.args((char) result, messageMiddle, (char) messageLow,
                    decode(-714462570 - -23713, -714462570 - -(char) -15293, (int) seed),
                    new Object[]{DateFormatUtil.formatDate(endDate)});
            Method messageMethod = ReflectionHelper.method(-6916581836158617433L, seed);
            try {
                return (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the Date that a method on the terms yields for a derived sub-seed; null terms with
     * flags are reported with code 11.
     */
    @Nullable
    private static Date findDateValue(@NotNull long seed, @NotNull AiTermsResult terms) {
        try {
            long dateSeed = seed ^ 0x1db3be37aeabL;
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(11);
                Method errorMethod = ReflectionHelper.method(-3028071187092784908L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionHelper.args(dateSeed);
            Method method = ReflectionHelper.method(-3169748296469277397L, seed);
            try {
                return (Date) method.invoke(terms, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a Date from the terms' wrapper under a NamedValue key built from a sub-seed and the
     * name that the Checkable reports.
     */
    @Nullable
    private static Date buildTimestamp(@NotNull AiTermsResult terms, long seed) {
        try {
            long wrapperSeed = seed ^ 0x6c3027602f9fL;
            long nameSeed = seed ^ 0x1ded3768e430L;
            long keySeed = seed ^ 0x62e21e52978aL;
            long valueSeed = seed ^ 0x261943653937L;
            String[] flags = FlowGuard.flags();
            // Unlike the other lookups, null terms are reported with code 12 whether or not flags
            // is present.
            if (terms == null) {
                Object[] errorArgs = ReflectionHelper.args(12);
                Method errorMethod = ReflectionHelper.method(3343703030426616681L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // With flags, terms that are not Checkable give null before any lookup runs.
            if (flags != null && !(terms instanceof Checkable)) {
                return null;
            }
            Checkable checkable = (Checkable) terms;
            Object[] wrapperArgs = ReflectionHelper.args(wrapperSeed);
            Method wrapperMethod = ReflectionHelper.method(3199059110604372529L, seed);
            Wrapper wrapper;
            try {
                wrapper = (Wrapper) wrapperMethod.invoke(checkable, wrapperArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = ReflectionHelper.args(nameSeed);
            Method nameMethod = ReflectionHelper.method(3441603834125895026L, seed);
            String name;
            try {
                name = (String) nameMethod.invoke(checkable, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The key pairs its own sub-seed with the name read from the Checkable, so the wrapper
            // lookup depends on both the seed and that name.
            Object[] valueArgs = ReflectionHelper.args(new NamedValue(keySeed, name), valueSeed);
            Method valueMethod = ReflectionHelper.method(3199160758291663465L, seed);
            Object value;
            try {
                value = valueMethod.invoke(wrapper, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The cast fails with ClassCastException if the wrapper holds a value of another type;
            // a null value returns null.
            return (Date) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the string that a method on the terms yields for a derived sub-seed; null terms with
     * flags are reported with code 13.
     */
    @Override
    @NlsSafe
    @Nullable
    public String describe(@NotNull long seed, @NotNull AiTermsResult terms) {
        try {
            long textSeed = seed ^ 0x2cf4f94f035aL;
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(13);
                Method errorMethod = ReflectionHelper.method(-2726837046307244250L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = ReflectionHelper.args(textSeed);
            Method method = ReflectionHelper.method(-2598548352405339426L, seed);
            try {
                return (String) method.invoke(terms, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a tooltip from the value that the terms' wrapper holds under a ValueSource key. With
     * flags and a non-negative seed, a missing value returns null and a present one is formatted
     * into a decoded message; null terms with flags are reported with code 14.
     */
    @Override
    @NlsSafe
    @Nullable
    public String getTooltip(@NotNull long seed, @NotNull AiTermsResult terms) {
        try {
            long wrapperSeed = seed ^ 0x8b6535063baL;
            long valueSeed = seed ^ 0x429f37557512L;
            long messageSeed = seed ^ 0x1a713aac9432L;
            int messageHigh = (int) (messageSeed >>> 48);
            int messageMiddle = (int) (messageSeed << 16 >>> 32);
            int messageLow = (int) (messageSeed << 48 >>> 48);
            String[] flags = FlowGuard.flags();
            if (flags != null && terms == null) {
                Object[] errorArgs = ReflectionHelper.args(14);
                Method errorMethod = ReflectionHelper.method(7080323504000307020L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String text;
            // With flags present, terms that are not Checkable skip the wrapper and leave text
            // null.
            if (flags == null || terms instanceof Checkable) {
                Checkable checkable = (Checkable) terms;
                Object[] wrapperArgs = ReflectionHelper.args(wrapperSeed);
                Method wrapperMethod = ReflectionHelper.method(6935600367673325076L, seed);
                Wrapper wrapper;
                try {
                    wrapper = (Wrapper) wrapperMethod.invoke(checkable, wrapperArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] valueArgs = ReflectionHelper.args(new ValueSource(), valueSeed);
                Method valueMethod = ReflectionHelper.method(6935780117325563468L, seed);
                Object value;
                try {
                    value = valueMethod.invoke(wrapper, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With flags present a null value leaves text null, and its toString is taken only
                // for a non-null value.
                if (flags == null || value != null) {
                    text = value.toString();
                } else {
                    text = null;
                }
                // With a positive seed and no flags the value text is dropped again.
                if (seed > 0L && flags == null) {
                    text = null;
                }
            } else {
                text = null;
            }
            String format = text;
            Object[] formatArgs = flags;
            // Only a non-negative seed rewrites the format and its arguments. With flags a null
            // text returns at once, and otherwise the decoded constant becomes the format. Without
            // flags the text itself stays the format. In both cases the text is the only argument.
            if (seed >= 0L) {
                if (formatArgs != null) {
                    if (format == null) {
                        return null;
                    }
                    format = decode(1678351350 + (char) -21670, -1678351350 - 27430, (int) seed);
                }
                formatArgs = new Object[]{text};
            }
            // The static message method receives the three parts of the message sub-seed, the
            // format and its argument array.
            Object[] messageArgs = ReflectionHelper.args((char) messageHigh, messageMiddle, (char) messageLow, format,
                    formatArgs);
            Method messageMethod = ReflectionHelper.method(6946619255646877891L, seed);
            try {
                return (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a formatted mnemonic text for an event when a check on the terms passes, and null
     * otherwise. Text for the event is obtained from a resolver object, which comes from a source
     * object returned by a static lookup. Null terms are reported with code 15 and, for a
     * non-negative seed, a null event with code 16.
     */
    @Override
    @Nullable
    public String getMnemonicText(@NotNull AiTermsResult terms, @NotNull long seed, @NotNull ActionEvent2 event) {
        try {
            long checkSeed = seed ^ 0x230d076ad31aL;
            long sourceSeed = seed ^ 0x58b3e52683fbL;
            long resolverSeed = seed ^ 0x5f194e964ba5L;
            int resolverHigh = (int) (resolverSeed >>> 48);
            int resolverMiddle = (int) (resolverSeed << 16 >>> 32);
            int resolverLow = (int) (resolverSeed << 48 >>> 48);
            long textSeed = seed ^ 0x30f410c009abL;
            long messageSeed = seed ^ 0x160219316832L;
            int messageHigh = (int) (messageSeed >>> 48);
            int messageMiddle = (int) (messageSeed << 16 >>> 32);
            int messageLow = (int) (messageSeed << 48 >>> 48);
            // The terms check is not tied to flags, so null terms are always reported.
            if (terms == null) {
                Object[] errorArgs = ReflectionHelper.args(15);
                Method errorMethod = ReflectionHelper.method(-7042978057709915316L, seed);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object result = event;
            // For a non-negative seed the result is replaced by the static check on the terms;
            // only then does the null check on the event run.
            if (seed >= 0L) {
                if (result == null) {
                    Object[] errorArgs = ReflectionHelper.args(16);
                    Method errorMethod = ReflectionHelper.method(-7042978057709915316L, seed);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] checkArgs = ReflectionHelper.args(terms, checkSeed);
                Method checkMethod = ReflectionHelper.method(-7042671816121274319L, seed);
                try {
                    result = checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Unboxing the result means it must be a non-null Boolean at this point.
            boolean applicable = (Boolean) result;
            if (applicable) {
                // The source comes from a static call with its own sub-seed and then serves as the
                // receiver that hands out the resolver.
                Object[] sourceArgs = ReflectionHelper.args(sourceSeed);
                Method sourceMethod = ReflectionHelper.method(-7198744688353891522L, seed);
                Object source;
                try {
                    source = sourceMethod.invoke(null, sourceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The resolver is requested with the three parts of its sub-seed, in the same
                // char, int, char order used across this class.
                Object[] resolverArgs = ReflectionHelper.args((char) resolverHigh, resolverMiddle, (char) resolverLow);
                Method resolverMethod = ReflectionHelper.method(-7171440907613918689L, seed);
                Object resolver;
                try {
                    resolver = resolverMethod.invoke(source, resolverArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The text lookup passes the event, the constant false and a sub-seed to the
                // resolver.
                Object[] textArgs = ReflectionHelper.args(event, false, textSeed);
                Method textMethod = ReflectionHelper.method(-6925371776026522032L, seed);
                String text;
                try {
                    text = (String) textMethod.invoke(resolver, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // BundleBase.replaceMnemonicAmpersand rewrites the mnemonic markers in the
                // resolved text before it becomes the only format argument.
                Object[] messageArgs = ReflectionHelper.args((char) messageHigh, messageMiddle, (char) messageLow,
                        decode(1201125480 + 745, -1201125480 - 3048, (int) seed),
                        new Object[]{BundleBase.replaceMnemonicAmpersand(text)});
                Method messageMethod = ReflectionHelper.method(-7176673904035527485L, seed);
                try {
                    return (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an error message for a numeric code and always throws it, so this method never
     * returns normally. Codes 2 and 9 share one format and raise IllegalStateException; every
     * other code, including 0 from the constructor, uses the other format and raises
     * IllegalArgumentException.
     */
    private static void reportError(int errorCode) {
        long seed = 139292364621555L;
        String[] flags = FlowGuard.flags();
        String format;
        // The format is picked only by whether the code is 2 or 9; the fixed local seed means
        // these strings decode the same way on every call.
        switch (errorCode) {
            case 2:
            case 9:
                format = decode(-2014676970 + -(char) -26680, 2014676970 + (char) -22328, (int) seed);
                break;
            default:
                format = decode(-2014676970 + -(char) -26681, -2014676970 + -(char) -17260, (int) seed);
                break;
        }
        // With flags the array is sized to match the chosen format: two arguments for codes 2 and
        // 9, three for all other codes.
        int argCount = errorCode;
        if (flags != null) {
            switch (errorCode) {
                case 2:
                case 9:
                    argCount = 2;
                    break;
                default:
                    argCount = 3;
                    break;
            }
        }
        Object[] formatArgs = new Object[argCount];
        // With flags the first argument is picked per group of codes: 1 and 3 share one, 2 and 9
        // share one, 4 to 7 and 15 share one, 8 and 10 to 14 share one, 16 has its own, and every
        // other code takes the default.
        if (flags != null) {
            switch (errorCode) {
                case 1:
                case 3:
                    formatArgs[0] = decode(-2014676970 + -(char) -26678, 2014676970 + (char) -32644, (int) seed);
                    break;
                case 2:
                case 9:
                    formatArgs[0] = decode(-2014676970 + -(char) -26677, 2014676970 + (char) -4949, (int) seed);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 15:
                    formatArgs[0] = decode(-2014676970 + -(char) -26676, -2014676970 + -(char) -29135, (int) seed);
                    break;
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    formatArgs[0] = decode(-2014676970 + -(char) -26675, -2014676970 + -(char) -9113, (int) seed);
                    break;
                case 16:
                    formatArgs[0] = decode(-2014676970 + -(char) -26674, 2014676970 + (char) -3627, (int) seed);
                    break;
                default:
                    formatArgs[0] = decode(-2014676970 + -(char) -26679, -2014676970 + -(char) -14914, (int) seed);
                    break;
            }
        }
        // Without flags every branch falls through to the following ones.
        switch (errorCode) {
            // With flags the second argument is the default entry for every code except 2 and 9,
            // which each have their own.
            default:
                formatArgs[1] = decode(-2014676970 + -(char) -26689, 2014676970 + (char) -22384, (int) seed);
                if (flags != null) {
                    break;
                }
            case 2:
                formatArgs[1] = decode(-2014676970 + -(char) -26688, 2014676970 + 31947, (int) seed);
                if (flags != null) {
                    break;
                }
            case 9:
                formatArgs[1] = decode(-2014676970 + -(char) -26687, -2014676970 + -(char) -30258, (int) seed);
        }
        // With flags the third argument is picked per code, with 15 and 16 sharing one entry.
        // Codes 2 and 9 break without writing it, which matches their two-element array.
        switch (errorCode) {
            default:
                formatArgs[2] = decode(-2014676970 + -(char) -26686, 2014676970 + (char) -4578, (int) seed);
                if (flags != null) {
                    break;
                }
            case 1:
                formatArgs[2] = decode(-2014676970 + -(char) -26685, 2014676970 + 32324, (int) seed);
                if (flags != null) {
                    break;
                }
            case 2:
            case 9:
                if (flags != null) {
                    break;
                }
            case 3:
                formatArgs[2] = decode(-2014676970 + -(char) -26684, -2014676970 + -(char) -14443, (int) seed);
                if (flags != null) {
                    break;
                }
            case 4:
                formatArgs[2] = decode(-2014676970 + -(char) -26683, -2014676970 + -(char) -4656, (int) seed);
                if (flags != null) {
                    break;
                }
            case 5:
                formatArgs[2] = decode(-2014676970 + -(char) -26682, 2014676970 + (char) -2034, (int) seed);
                if (flags != null) {
                    break;
                }
            case 6:
                formatArgs[2] = decode(-2014676970 + -(char) -26697, -2014676970 + -(char) -7837, (int) seed);
                if (flags != null) {
                    break;
                }
            case 7:
                formatArgs[2] = decode(-2014676970 + -(char) -26696, -2014676970 + -(char) -22678, (int) seed);
                if (flags != null) {
                    break;
                }
            case 8:
                formatArgs[2] = decode(-2014676970 + -(char) -26695, 2014676970 + (char) -11144, (int) seed);
                if (flags != null) {
                    break;
                }
            case 10:
                formatArgs[2] = decode(-2014676970 + -(char) -26694, 2014676970 + (char) -13238, (int) seed);
                if (flags != null) {
                    break;
                }
            case 11:
                formatArgs[2] = decode(-2014676970 + -(char) -26693, 2014676970 + (char) -19162, (int) seed);
                if (flags != null) {
                    break;
                }
            case 12:
                formatArgs[2] = decode(-2014676970 + -(char) -26692, -2014676970 + -(char) -12567, (int) seed);
                if (flags != null) {
                    break;
                }
            case 13:
                formatArgs[2] = decode(-2014676970 + -(char) -26691, 2014676970 + (char) -24892, (int) seed);
                if (flags != null) {
                    break;
                }
            case 14:
                formatArgs[2] = decode(-2014676970 + -(char) -26690, -2014676970 + -(char) -14343, (int) seed);
                if (flags != null) {
                    break;
                }
            case 15:
            case 16:
                formatArgs[2] = decode(-2014676970 + -(char) -26705, -2014676970 + -(char) -28178, (int) seed);
        }
        // String.format fills the chosen format with the collected arguments, in their slot order.
        String message = String.format(format, formatArgs);
        RuntimeException error;
        switch (errorCode) {
            case 2:
            case 9:
                error = new IllegalStateException(message);
                break;
            default:
                error = new IllegalArgumentException(message);
                break;
        }
        throw error;
    }

    // Decodes the string stored at the slot derived from id and seed and caches the result.
    private static String decode(int id, int key, int seed) {
        // Only the low 16 bits count: if id ^ seed ends in 0x26b5 the slot is 1. The result must
        // fall below 33, the length of both arrays.
        int slot = (id ^ seed ^ 0x26b4) & 0xffff;
        // The first call for a slot does the decryption, and later calls return the memoised
        // string; key and seed are only read on that first call.
        if (cache[slot] == null) {
            char[] chars = strings[slot].toCharArray();
            int mask;
            // The low byte of the entry's first character selects a mask from a fixed table of 256
            // entries; byte 255 is handled by the default branch.
            switch (chars[0] & 0xff) {
                case 0: mask = 226; break;
                case 1: mask = 210; break;
                case 2: mask = 254; break;
                case 3: mask = 247; break;
                case 4: mask = 16; break;
                case 5: mask = 134; break;
                case 6: mask = 156; break;
                case 7: mask = 213; break;
                case 8: mask = 255; break;
                case 9: mask = 47; break;
                case 10: mask = 7; break;
                case 11: mask = 243; break;
                case 12: mask = 215; break;
                case 13: mask = 221; break;
                case 14: mask = 172; break;
                case 15: mask = 103; break;
                case 16: mask = 12; break;
                case 17: mask = 135; break;
                case 18: mask = 173; break;
                case 19: mask = 137; break;
                case 20: mask = 177; break;
                case 21: mask = 82; break;
                case 22: mask = 161; break;
                case 23: mask = 219; break;
                case 24: mask = 148; break;
                case 25: mask = 64; break;
                case 26: mask = 86; break;
                case 27: mask = 129; break;
                case 28: mask = 76; break;
                case 29: mask = 140; break;
                case 30: mask = 167; break;
                case 31: mask = 77; break;
                case 32: mask = 158; break;
                case 33: mask = 21; break;
                case 34: mask = 85; break;
                case 35: mask = 73; break;
                case 36: mask = 52; break;
                case 37: mask = 27; break;
                case 38: mask = 45; break;
                case 39: mask = 128; break;
                case 40: mask = 63; break;
                case 41: mask = 0; break;
                case 42: mask = 123; break;
                case 43: mask = 145; break;
                case 44: mask = 201; break;
                case 45: mask = 229; break;
                case 46: mask = 205; break;
                case 47: mask = 240; break;
                case 48: mask = 23; break;
                case 49: mask = 42; break;
                case 50: mask = 127; break;
                case 51: mask = 216; break;
                case 52: mask = 26; break;
                case 53: mask = 204; break;
                case 54: mask = 180; break;
                case 55: mask = 53; break;
                case 56: mask = 3; break;
                case 57: mask = 224; break;
                case 58: mask = 54; break;
                case 59: mask = 30; break;
                case 60: mask = 249; break;
                case 61: mask = 81; break;
                case 62: mask = 51; break;
                case 63: mask = 217; break;
                case 64: mask = 178; break;
                case 65: mask = 49; break;
                case 66: mask = 10; break;
                case 67: mask = 22; break;
                case 68: mask = 152; break;
                case 69: mask = 117; break;
                case 70: mask = 84; break;
                case 71: mask = 165; break;
                case 72: mask = 66; break;
                case 73: mask = 120; break;
                case 74: mask = 218; break;
                case 75: mask = 100; break;
                case 76: mask = 198; break;
                case 77: mask = 41; break;
                case 78: mask = 113; break;
                case 79: mask = 60; break;
                case 80: mask = 115; break;
                case 81: mask = 227; break;
                case 82: mask = 144; break;
                case 83: mask = 56; break;
                case 84: mask = 159; break;
                case 85: mask = 131; break;
                case 86: mask = 176; break;
                case 87: mask = 160; break;
                case 88: mask = 232; break;
                case 89: mask = 125; break;
                case 90: mask = 101; break;
                case 91: mask = 37; break;
                case 92: mask = 43; break;
                case 93: mask = 206; break;
                case 94: mask = 231; break;
                case 95: mask = 71; break;
                case 96: mask = 133; break;
                case 97: mask = 1; break;
                case 98: mask = 121; break;
                case 99: mask = 18; break;
                case 100: mask = 111; break;
                case 101: mask = 236; break;
                case 102: mask = 114; break;
                case 103: mask = 212; break;
                case 104: mask = 70; break;
                case 105: mask = 8; break;
                case 106: mask = 151; break;
                case 107: mask = 220; break;
                case 108: mask = 211; break;
                case 109: mask = 143; break;
                case 110: mask = 95; break;
                case 111: mask = 50; break;
                case 112: mask = 209; break;
                case 113: mask = 62; break;
                case 114: mask = 155; break;
                case 115: mask = 139; break;
                case 116: mask = 181; break;
                case 117: mask = 196; break;
                case 118: mask = 187; break;
                case 119: mask = 20; break;
                case 120: mask = 188; break;
                case 121: mask = 88; break;
                case 122: mask = 149; break;
                case 123: mask = 104; break;
                case 124: mask = 44; break;
                case 125: mask = 67; break;
                case 126: mask = 230; break;
                case 127: mask = 24; break;
                case 128: mask = 252; break;
                case 129: mask = 132; break;
                case 130: mask = 107; break;
                case 131: mask = 197; break;
                case 132: mask = 124; break;
                case 133: mask = 69; break;
                case 134: mask = 96; break;
                case 135: mask = 108; break;
                case 136: mask = 99; break;
                case 137: mask = 179; break;
                case 138: mask = 242; break;
                case 139: mask = 2; break;
                case 140: mask = 194; break;
                case 141: mask = 126; break;
                case 142: mask = 170; break;
                case 143: mask = 94; break;
                case 144: mask = 153; break;
                case 145: mask = 189; break;
                case 146: mask = 168; break;
                case 147: mask = 65; break;
                case 148: mask = 222; break;
                case 149: mask = 15; break;
                case 150: mask = 164; break;
                case 151: mask = 68; break;
                case 152: mask = 147; break;
                case 153: mask = 116; break;
                case 154: mask = 214; break;
                case 155: mask = 5; break;
                case 156: mask = 203; break;
                case 157: mask = 157; break;
                case 158: mask = 25; break;
                case 159: mask = 35; break;
                case 160: mask = 185; break;
                case 161: mask = 19; break;
                case 162: mask = 74; break;
                case 163: mask = 38; break;
                case 164: mask = 169; break;
                case 165: mask = 36; break;
                case 166: mask = 106; break;
                case 167: mask = 13; break;
                case 168: mask = 199; break;
                case 169: mask = 48; break;
                case 170: mask = 79; break;
                case 171: mask = 75; break;
                case 172: mask = 34; break;
                case 173: mask = 200; break;
                case 174: mask = 207; break;
                case 175: mask = 61; break;
                case 176: mask = 235; break;
                case 177: mask = 91; break;
                case 178: mask = 228; break;
                case 179: mask = 245; break;
                case 180: mask = 110; break;
                case 181: mask = 112; break;
                case 182: mask = 4; break;
                case 183: mask = 97; break;
                case 184: mask = 253; break;
                case 185: mask = 118; break;
                case 186: mask = 17; break;
                case 187: mask = 46; break;
                case 188: mask = 244; break;
                case 189: mask = 182; break;
                case 190: mask = 233; break;
                case 191: mask = 80; break;
                case 192: mask = 190; break;
                case 193: mask = 186; break;
                case 194: mask = 87; break;
                case 195: mask = 78; break;
                case 196: mask = 246; break;
                case 197: mask = 93; break;
                case 198: mask = 92; break;
                case 199: mask = 146; break;
                case 200: mask = 105; break;
                case 201: mask = 6; break;
                case 202: mask = 183; break;
                case 203: mask = 14; break;
                case 204: mask = 251; break;
                case 205: mask = 109; break;
                case 206: mask = 208; break;
                case 207: mask = 11; break;
                case 208: mask = 237; break;
                case 209: mask = 28; break;
                case 210: mask = 150; break;
                case 211: mask = 248; break;
                case 212: mask = 162; break;
                case 213: mask = 32; break;
                case 214: mask = 250; break;
                case 215: mask = 238; break;
                case 216: mask = 163; break;
                case 217: mask = 55; break;
                case 218: mask = 39; break;
                case 219: mask = 89; break;
                case 220: mask = 33; break;
                case 221: mask = 72; break;
                case 222: mask = 119; break;
                case 223: mask = 193; break;
                case 224: mask = 142; break;
                case 225: mask = 241; break;
                case 226: mask = 154; break;
                case 227: mask = 191; break;
                case 228: mask = 102; break;
                case 229: mask = 225; break;
                case 230: mask = 141; break;
                case 231: mask = 174; break;
                case 232: mask = 175; break;
                case 233: mask = 239; break;
                case 234: mask = 90; break;
                case 235: mask = 202; break;
                case 236: mask = 184; break;
                case 237: mask = 58; break;
                case 238: mask = 136; break;
                case 239: mask = 195; break;
                case 240: mask = 223; break;
                case 241: mask = 130; break;
                case 242: mask = 9; break;
                case 243: mask = 57; break;
                case 244: mask = 83; break;
                case 245: mask = 31; break;
                case 246: mask = 171; break;
                case 247: mask = 29; break;
                case 248: mask = 234; break;
                case 249: mask = 166; break;
                case 250: mask = 192; break;
                case 251: mask = 40; break;
                case 252: mask = 59; break;
                case 253: mask = 122; break;
                case 254: mask = 98; break;
                default: mask = 138; break;
            }
            int shift = mask;
            int mixed;
            // The even key starts as the low byte of key ^ seed minus the mask, wrapped into 0 to
            // 255. For a low byte of 16 and a mask of 20 it is 16 - 20 + 256 = 252.
            int evenKey = ((mixed = key ^ seed) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key starts the same way from the second byte of key ^ seed; for a second
            // byte of 48 and a mask of 20 it is 28.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // The two keys alternate by position, so characters 0, 2, 4 use the even key and 1, 3,
            // 5 use the odd key.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                char current = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    // After each use the key is rotated right by three bits within one byte and
                    // mixed with the decoded character, so every output depends on all earlier
                    // characters of the same parity. For example 0x81 rotates to 0x30 before the
                    // XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned before caching so repeated decodes of equal text share one instance.
            cache[slot] = new String(chars).intern();
        }
        return cache[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // keeps its own type and stack trace.
        throw (T) thrown;
    }
}
