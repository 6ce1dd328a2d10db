/*
 * Builds an action entry on top of ServiceBootstrap and decides at construction whether its guide
 * page id is kept and what its two boolean flags hold, using static boolean checks that each take
 * that id. Its updateState either defers to the parent's behaviour or resolves a LicensePart,
 * derives a PluginCheckResult from it, and, unless that result reports handled, hands refresh to
 * the Application as a Runnable. Each call target is looked up through ReflectionCache by a
 * numeric id together with a 64-bit key. That key travels as three parts (a 16-bit high char, a
 * 32-bit middle int, a 16-bit low char) that methods rebuild or split after XOR-ing it with a
 * per-call constant. Strings passed to the checks come from a seven-entry table that the static
 * initializer fills and decode2 decodes lazily, while failures inside reflective calls are
 * unwrapped and rethrown unchanged through rethrow.
 */
package com.intellij.ide.assets;

import com.intellij.ide.common.ActionPlace;
import com.intellij.ide.common.LicensePart;
import com.intellij.ide.common.Listener;
import com.intellij.ide.common.dialog.DescriptionText;
import com.intellij.ide.common.dialog.IconProvider;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.shared.model.PartInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * Package-private and final. Its state is fixed in the constructor, and later behaviour is driven
 * by the key passed to updateState together with fields read reflectively from this object and its
 * owner.
 */
final class ApplicationActionRunner extends ServiceBootstrap {
    /**
     * Result of the first reflective static check in the constructor. It is assigned exactly once
     * there and never changes afterwards.
     */
    private final boolean enabled;
    /**
     * Result of the second reflective static check in the constructor, which is called with the
     * guide page id and a derived long key. It is assigned exactly once.
     */
    private final boolean visible;
    /**
     * Kept in this class as well as passed to the superclass constructor, so both levels refer to
     * the same FeedbackTask instance.
     */
    final FeedbackTask owner;
    /**
     * Seven encoded entries filled by the static initializer. decode2 reads from this array and
     * does not write to it.
     */
    private static final String[] encodedStrings2;
    /**
     * Lazy cache parallel to encodedStrings2. An entry stays null until decode2 is first asked for
     * that index, then holds the interned decoded string.
     */
    private static final String[] decodedStrings2;

    /**
     * The key arrives split as keyHigh, keyMid and keyLow in that scattered parameter order, and
     * every derived key below is rebuilt from these three values. Callers must pass the same
     * triple they would pack into one long, or every reflective lookup receives a different key.
     */
    ApplicationActionRunner(FeedbackTask owner0,
                            char keyHigh,
                            @NotNull String actionId,
                            @NotNull ActionPlace place,
                            int keyMid,
                            @NotNull @NlsContexts.DetailedDescription DescriptionText description,
                            IconProvider icon,
                            @NlsContexts.DetailedDescription Listener listener,
                            String guidePageId,
                            char keyLow) {
        // The superclass receives the packed key XOR a constant. It also receives the guide page
        // id, or null in its place whenever isSupported (called with its own differently XOR-ed
        // key) returns true, so a supported page is not forwarded to the parent.
        super(((long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x5e7857462791L,
                owner0, actionId, place, description, icon, listener,
                isSupported(guidePageId,
                        ((long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48) ^ 0x9cc1645cd03L)
                        ? null : guidePageId);
        // Assigned after super returns, because Java forbids touching this before the superclass
        // constructor completes.
        this.owner = owner0;
        // Packs bits 48–63 from keyHigh, bits 16–47 from keyMid and bits 0–15 from keyLow. For
        // keyHigh 1, keyMid 2, keyLow 3 the result is 0x0001000000020003. A negative keyMid such
        // as -1 still lands only in its 32-bit window (0x0000FFFFFFFF0000), because the left shift
        // by 32 drops the sign-extended bits before the unsigned right shift.
        long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        // Derives a second key and splits it back into the same three widths. The arguments then
        // match a (char, int, String, char) signature such as isAvailable's.
        long availabilityKey = key ^ 0x54a6770cb484L;
        // The unsigned shift leaves the top 16 bits, so the value fits a char without loss.
        int availabilityHigh = (int) (availabilityKey >>> 48);
        // Shifting left 16 then unsigned right 32 isolates bits 16–47 as a full 32-bit int, sign
        // included.
        int availabilityMid = (int) (availabilityKey << 16 >>> 32);
        // Keeps only the low 16 bits, for the trailing char argument.
        int availabilityLow = (int) (availabilityKey << 48 >>> 48);
        // Passed whole rather than split, matching a (String, long) signature such as hasFlag's.
        long flagKey = key ^ 0x153320a1e78aL;
        try {
            // Argument order mirrors the split order high, mid, guide page id, low. Reordering
            // them would make the reflective call fail to match or receive wrong values.
            Object[] availabilityArgs = ReflectionCache.pack((char) availabilityHigh, availabilityMid, guidePageId, (char) availabilityLow);
            // The method is resolved from the cache by id and the unsplit key, and it is invoked
            // statically (null receiver) on the next lines.
            Method availabilityMethod = ReflectionCache.method(-7011372449718753629L, key);
            boolean value;
            try {
                value = (Boolean) availabilityMethod.invoke(null, availabilityArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping means the exception thrown inside the called method, not the
                // reflection wrapper, reaches the outer catch and then the caller.
                throw e.getTargetException();
            }
            // Unboxing the reflective result throws NullPointerException if the invoked method
            // returns null. That exception is rethrown like any other failure.
            enabled = value;
            // Second check, made only after the first one succeeded, so a failure in the
            // availability call leaves visible unassigned and aborts construction.
            Object[] flagArgs = ReflectionCache.pack(guidePageId, flagKey);
            Method flagMethod = ReflectionCache.method(-7011169048631132178L, key);
            boolean flagValue;
            try {
                flagValue = (Boolean) flagMethod.invoke(null, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            visible = flagValue;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves the constructor unchanged. rethrow never
            // returns normally, and the leading throw tells flow analysis that this branch ends
            // here.
            throw rethrow(thrown);
        }
    }

    /**
     * Decides between the parent's default update and a license-driven path. Derived keys are all
     * computed before any early exit, so their cost is paid even when the method returns at once.
     */
    @Override
    public void updateState(long key, boolean expandAll) {
        try {
            // Three split keys are prepared: partKey feeds the LicensePart lookup, sourceKey the
            // source-value call, and resultKey the PluginCheckResult call. Each is split
            // high/mid/low the same way as in the constructor.
            long partKey = key ^ 0x3f832cfce1e3L;
            int partKeyHigh = (int) (partKey >>> 48);
            int partKeyMid = (int) (partKey << 16 >>> 32);
            int partKeyLow = (int) (partKey << 48 >>> 48);
            long sourceKey = key ^ 0x4b71c58fa965L;
            int sourceKeyHigh = (int) (sourceKey >>> 48);
            int sourceKeyMid = (int) (sourceKey << 16 >>> 32);
            int sourceKeyLow = (int) (sourceKey << 48 >>> 48);
            long resultKey = key ^ 0x31c8bd9741c1L;
            int resultKeyHigh = (int) (resultKey >>> 48);
            int resultKeyMid = (int) (resultKey << 16 >>> 32);
            int resultKeyLow = (int) (resultKey << 48 >>> 48);
            // checkKey is passed whole to the handled check on the result.
            long checkKey = key ^ 0x649dbde71d87L;
            // XOR with zero leaves the key unchanged, so the parent sees exactly the caller's key.
            long superKey = key ^ 0L;
            // When primaryFlag is set, neither the parent update nor the license path runs.
            if (FeatureFlags.primaryFlag()) {
                return;
            }
            // Full expansion bypasses all license handling and uses the parent's behaviour
            // directly.
            if (expandAll) {
                superUpdateState(superKey, expandAll);
                return;
            }
            Object target = this;
            // Defaults used for non-positive keys: the part lookup runs on this object with
            // selector 0.
            int selector = 0;
            // Only a strictly positive key enables the field checks and the owner-based target. A
            // key with keyHigh at 0x8000 or above is negative and, like zero, keeps the defaults.
            if (key > 0L) {
                // If both boolean fields read from this object are false, the license path is
                // skipped in favour of the parent update.
                if (!ReflectionCache.field(1619620838130152245L, key).getBoolean(this)
                        && !ReflectionCache.field(1619679909260554867L, key).getBoolean(this)) {
                    superUpdateState(superKey, expandAll);
                    return;
                }
                // The owner object is read through a field of this object. The lookup target is
                // then a field of that owner, so both must be non-null for the positive-key path
                // to reach the part call.
                Object ownerObject = ReflectionCache.field(1619766295432574178L, key).get(this);
                target = ReflectionCache.field(1421754558726357444L, key).get(ownerObject);
                // partKeyHigh comes from an unsigned shift by 48 and already fits 16 bits, so the
                // char cast keeps its value. Only positive keys use it instead of 0.
                selector = (char) partKeyHigh;
            }
            // Same (char, int, char) order as the split. The middle and low parts come from
            // partKey whatever the sign of the key; only the first argument depends on it.
            Object[] partArgs = ReflectionCache.pack((char) selector, partKeyMid, (char) partKeyLow);
            Method partMethod = ReflectionCache.method(1410160924170680647L, key);
            LicensePart part;
            try {
                // The result may be null, and both following branches treat null as "no part".
                part = (LicensePart) partMethod.invoke(target, partArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object details = part;
            // For positive keys a non-null part is replaced by what its no-argument method
            // returns. Otherwise the part object itself is used as the details value.
            if (key > 0L && part != null) {
                Object[] noArgs = ReflectionCache.emptyArgs();
                Method detailsMethod = ReflectionCache.method(1422388406003585671L, key);
                try {
                    details = detailsMethod.invoke(part, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            PluginCheckResult result;
            // The cast applies to whichever object the previous step left, either the part or its
            // details.
            PartInfo info = (PartInfo) details;
            if (info != null) {
                // The same owner field is read twice, once as receiver of the result call and once
                // as holder of the source object. Both reads return the current field value at
                // that moment.
                Object resultOwner = ReflectionCache.field(1619766295432574178L, key).get(this);
                Object sourceOwner = ReflectionCache.field(1619766295432574178L, key).get(this);
                Object source = ReflectionCache.field(1421754558726357444L, key).get(sourceOwner);
                // Split sourceKey supplies the (char, int, char) arguments of the call that
                // produces the value handed on to the result call.
                Object[] sourceArgs = ReflectionCache.pack((char) sourceKeyHigh, sourceKeyMid, (char) sourceKeyLow);
                Method sourceMethod = ReflectionCache.method(1411865639928510034L, key);
                Object sourceValue;
                try {
                    sourceValue = sourceMethod.invoke(source, sourceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The result call receives the source value and the original LicensePart, not the
                // details object, framed by the split resultKey parts.
                Object[] resultArgs = ReflectionCache.pack((char) resultKeyHigh, sourceValue, part, resultKeyMid, (char) resultKeyLow);
                Method resultMethod = ReflectionCache.method(1414381560692808348L, key);
                try {
                    result = (PluginCheckResult) resultMethod.invoke(resultOwner, resultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                // Without details, a static field supplies the result instead of a computed one.
                result = (PluginCheckResult) ReflectionCache.field(1423071097239844362L, key).get(null);
            }
            // handled stays false for non-positive keys, so those always reach the Application
            // call below.
            boolean handled = false;
            if (key > 0L) {
                Object[] checkArgs = ReflectionCache.pack(checkKey);
                Method checkMethod = ReflectionCache.method(1421978368263033318L, key);
                try {
                    // The check is an instance method on result, so result must be non-null here
                    // for the call to succeed.
                    handled = (Boolean) checkMethod.invoke(result, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // A handled result means no refresh is scheduled and the parent's update runs instead.
            if (handled) {
                superUpdateState(superKey, expandAll);
                return;
            }
            // The refresh is passed as a Runnable to a method resolved on the Application
            // instance. This method only hands refresh over and does not run it itself.
            Application application = ApplicationManager.getApplication();
            Object[] runArgs = ReflectionCache.pack((Runnable) this::refresh);
            Method runMethod = ReflectionCache.method(1438826979707053262L, key);
            try {
                runMethod.invoke(application, runArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Same unwrapping and rethrow pattern as the constructor, so checked exceptions from
            // any reflective step escape this override unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Combines up to two reflective checks on the guide page id. The result is available alone
     * when secondaryFlag is off, and available OR flag when it is on. The constructor uses a true
     * result to withhold the guide page id from the superclass.
     */
    private static boolean isSupported(String guidePageId, long key) {
        try {
            long availabilityKey = key ^ 0x5d6a61497987L;
            int availabilityHigh = (int) (availabilityKey >>> 48);
            int availabilityMid = (int) (availabilityKey << 16 >>> 32);
            int availabilityLow = (int) (availabilityKey << 48 >>> 48);
            long flagKey = key ^ 0x1cff36e42a89L;
            // Read before either call, so the flag's value at entry decides whether the second
            // check can run at all.
            boolean combined = FeatureFlags.secondaryFlag();
            Object[] availabilityArgs = ReflectionCache.pack((char) availabilityHigh, availabilityMid, guidePageId, (char) availabilityLow);
            Method availabilityMethod = ReflectionCache.method(6030759893416831904L, key);
            boolean available;
            try {
                available = (Boolean) availabilityMethod.invoke(null, availabilityArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // With the flag off, the availability result is returned as is and the second check
            // never runs.
            if (!combined) {
                return available;
            }
            // Short-circuit: the second check runs only when the flag is on and the first check
            // said false.
            if (available) {
                return true;
            }
            // The second check takes the whole flagKey as a long, unlike the first, which takes
            // the split parts.
            Object[] flagArgs = ReflectionCache.pack(guidePageId, flagKey);
            Method flagMethod = ReflectionCache.method(6030420135693873901L, key);
            try {
                return (Boolean) flagMethod.invoke(null, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static check with the split-key signature used by the availability calls. It rebuilds the
     * key, passes a table string and the guide page id to a reflectively resolved static method,
     * and returns its boolean.
     */
    private static boolean isAvailable(char keyHigh, int keyMid, String guidePageId, char keyLow) {
        try {
            // Rebuilds the 64-bit key with the same packing as the constructor, so the split and
            // rebuild round-trip exactly.
            long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
            // Only the low 32 bits of the key reach decode2, so the high char affects the method
            // lookup but not which table entry is chosen.
            Object[] args = ReflectionCache.pack(decode2(-1919389080 - 25627, 1919389080 + 2217, (int) key), guidePageId);
            Method method = ReflectionCache.method(3445580871898468128L, key);
            try {
                return (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static check with the (String, long) signature used by the flag calls. It combines a table
     * string with the guide page id and returns the boolean from a reflectively resolved static
     * method.
     */
    private static boolean hasFlag(String guidePageId, long key) {
        try {
            // The key is narrowed to its low 32 bits before decode2 XORs it with the constant
            // operands to pick a table index.
            Object[] args = ReflectionCache.pack(decode2(-633985590 + -(char) -14200, 633985590 + (char) -11091, (int) key), guidePageId);
            Method method = ReflectionCache.method(8998025039203720238L, key);
            try {
                return (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Run later through the Runnable handed over in updateState. It works with a fixed key instead
     * of one supplied by a caller, asks the owner for a service object and a source value, then
     * calls a status method on the service.
     */
    private void refresh() {
        try {
            long key = 77472977099621L;
            // Two split keys give the (char, int, char) arguments of the service call and the
            // source call. statusKey is passed whole.
            long serviceKey = key ^ 0x495c1c464d22L;
            int serviceKeyHigh = (int) (serviceKey >>> 48);
            int serviceKeyMid = (int) (serviceKey << 16 >>> 32);
            int serviceKeyLow = (int) (serviceKey << 48 >>> 48);
            long sourceKey = key ^ 0xd6885e4ced1L;
            int sourceKeyHigh = (int) (sourceKey >>> 48);
            int sourceKeyMid = (int) (sourceKey << 16 >>> 32);
            int sourceKeyLow = (int) (sourceKey << 48 >>> 48);
            long statusKey = key ^ 0xcbb95925850L;
            // The owner is read through a field of this object. A null owner makes the instance
            // call on the next lines fail, and that failure is rethrown.
            Object ownerObject = ReflectionCache.field(-6976115358787945033L, key).get(this);
            Object[] serviceArgs = ReflectionCache.pack((char) serviceKeyHigh, serviceKeyMid, (char) serviceKeyLow);
            Method serviceMethod = ReflectionCache.method(-7303986249982172975L, key);
            Object service;
            try {
                service = serviceMethod.invoke(ownerObject, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The owner field is read again, so a change to it since the service call would be
            // seen here.
            Object sourceOwner = ReflectionCache.field(-6976115358787945033L, key).get(this);
            Object source = ReflectionCache.field(-7282783582390990703L, key).get(sourceOwner);
            Object[] sourceArgs = ReflectionCache.pack((char) sourceKeyHigh, sourceKeyMid, (char) sourceKeyLow);
            Method sourceMethod = ReflectionCache.method(-7286272752238846470L, key);
            Object sourceValue;
            try {
                sourceValue = sourceMethod.invoke(source, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Argument order is long key, source value, a constant false, then a boolean field of
            // this object read at call time.
            Object[] statusArgs = ReflectionCache.pack(statusKey, sourceValue, false,
                    ReflectionCache.field(-6976341233984898266L, key).getBoolean(this));
            Method statusMethod = ReflectionCache.method(-7303899809112159993L, key);
            try {
                // The return value is discarded; only the call's effect on the service matters
                // here.
                statusMethod.invoke(service, statusArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decode2(int decodingKey, int innerKey, int key) {
        // The index must land in 0–6 for the seven-entry tables, or the array access throws. XOR
        // with the caller's key, a decoding constant and 8241 lets different key and constant
        // pairs select the same entry.
        int v = ((key ^ decodingKey) ^ 8241) & 65535;
        // Decoding happens once per index. Later calls return the cached string without touching
        // encodedStrings2 again.
        if (decodedStrings2[v] == null) {
            char[] chars = encodedStrings2[v].toCharArray();
            int leader;
            // Only the low byte of the first encoded char selects the starting value. The first
            // char is read here before the loop below rewrites it.
            switch (chars[0] & 255) {
                case 0: {
                    leader = 44;
                    break;
                }
                case 1: {
                    leader = 0;
                    break;
                }
                case 2: {
                    leader = 218;
                    break;
                }
                case 3: {
                    leader = 203;
                    break;
                }
                case 4: {
                    leader = 174;
                    break;
                }
                case 5: {
                    leader = 209;
                    break;
                }
                case 6: {
                    leader = 38;
                    break;
                }
                case 7: {
                    leader = 76;
                    break;
                }
                case 8: {
                    leader = 226;
                    break;
                }
                case 9: {
                    leader = 228;
                    break;
                }
                case 10: {
                    leader = 71;
                    break;
                }
                case 11: {
                    leader = 69;
                    break;
                }
                case 12: {
                    leader = 225;
                    break;
                }
                case 13: {
                    leader = 11;
                    break;
                }
                case 14: {
                    leader = 211;
                    break;
                }
                case 15: {
                    leader = 5;
                    break;
                }
                case 16: {
                    leader = 88;
                    break;
                }
                case 17: {
                    leader = 8;
                    break;
                }
                case 18: {
                    leader = 131;
                    break;
                }
                case 19: {
                    leader = 147;
                    break;
                }
                case 20: {
                    leader = 81;
                    break;
                }
                case 21: {
                    leader = 95;
                    break;
                }
                case 22: {
                    leader = 93;
                    break;
                }
                case 23: {
                    leader = 248;
                    break;
                }
                case 24: {
                    leader = 33;
                    break;
                }
                case 25: {
                    leader = 221;
                    break;
                }
                case 26: {
                    leader = 66;
                    break;
                }
                case 27: {
                    leader = 163;
                    break;
                }
                case 28: {
                    leader = 199;
                    break;
                }
                case 29: {
                    leader = 56;
                    break;
                }
                case 30: {
                    leader = 146;
                    break;
                }
                case 31: {
                    leader = 142;
                    break;
                }
                case 32: {
                    leader = 101;
                    break;
                }
                case 33: {
                    leader = 14;
                    break;
                }
                case 34: {
                    leader = 224;
                    break;
                }
                case 35: {
                    leader = 85;
                    break;
                }
                case 36: {
                    leader = 232;
                    break;
                }
                case 37: {
                    leader = 115;
                    break;
                }
                case 38: {
                    leader = 223;
                    break;
                }
                case 39: {
                    leader = 138;
                    break;
                }
                case 40: {
                    leader = 30;
                    break;
                }
                case 41: {
                    leader = 20;
                    break;
                }
                case 42: {
                    leader = 176;
                    break;
                }
                case 43: {
                    leader = 254;
                    break;
                }
                case 44: {
                    leader = 230;
                    break;
                }
                case 45: {
                    leader = 122;
                    break;
                }
                case 46: {
                    leader = 4;
                    break;
                }
                case 47: {
                    leader = 49;
                    break;
                }
                case 48: {
                    leader = 246;
                    break;
                }
                case 49: {
                    leader = 233;
                    break;
                }
                case 50: {
                    leader = 215;
                    break;
                }
                case 51: {
                    leader = 128;
                    break;
                }
                case 52: {
                    leader = 186;
                    break;
                }
                case 53: {
                    leader = 27;
                    break;
                }
                case 54: {
                    leader = 184;
                    break;
                }
                case 55: {
                    leader = 201;
                    break;
                }
                case 56: {
                    leader = 240;
                    break;
                }
                case 57: {
                    leader = 7;
                    break;
                }
                case 58: {
                    leader = 31;
                    break;
                }
                case 59: {
                    leader = 188;
                    break;
                }
                case 60: {
                    leader = 217;
                    break;
                }
                case 61: {
                    leader = 96;
                    break;
                }
                case 62: {
                    leader = 82;
                    break;
                }
                case 63: {
                    leader = 145;
                    break;
                }
                case 64: {
                    leader = 164;
                    break;
                }
                case 65: {
                    leader = 140;
                    break;
                }
                case 66: {
                    leader = 160;
                    break;
                }
                case 67: {
                    leader = 234;
                    break;
                }
                case 68: {
                    leader = 253;
                    break;
                }
                case 69: {
                    leader = 165;
                    break;
                }
                case 70: {
                    leader = 251;
                    break;
                }
                case 71: {
                    leader = 54;
                    break;
                }
                case 72: {
                    leader = 26;
                    break;
                }
                case 73: {
                    leader = 243;
                    break;
                }
                case 74: {
                    leader = 102;
                    break;
                }
                case 75: {
                    leader = 89;
                    break;
                }
                case 76: {
                    leader = 153;
                    break;
                }
                case 77: {
                    leader = 168;
                    break;
                }
                case 78: {
                    leader = 220;
                    break;
                }
                case 79: {
                    leader = 77;
                    break;
                }
                case 80: {
                    leader = 62;
                    break;
                }
                case 81: {
                    leader = 28;
                    break;
                }
                case 82: {
                    leader = 110;
                    break;
                }
                case 83: {
                    leader = 94;
                    break;
                }
                case 84: {
                    leader = 204;
                    break;
                }
                case 85: {
                    leader = 125;
                    break;
                }
                case 86: {
                    leader = 132;
                    break;
                }
                case 87: {
                    leader = 25;
                    break;
                }
                case 88: {
                    leader = 207;
                    break;
                }
                case 89: {
                    leader = 123;
                    break;
                }
                case 90: {
                    leader = 143;
                    break;
                }
                case 91: {
                    leader = 236;
                    break;
                }
                case 92: {
                    leader = 169;
                    break;
                }
                case 93: {
                    leader = 105;
                    break;
                }
                case 94: {
                    leader = 22;
                    break;
                }
                case 95: {
                    leader = 80;
                    break;
                }
                case 96: {
                    leader = 42;
                    break;
                }
                case 97: {
                    leader = 39;
                    break;
                }
                case 98: {
                    leader = 222;
                    break;
                }
                case 99: {
                    leader = 182;
                    break;
                }
                case 100: {
                    leader = 1;
                    break;
                }
                case 101: {
                    leader = 79;
                    break;
                }
                case 102: {
                    leader = 104;
                    break;
                }
                case 103: {
                    leader = 90;
                    break;
                }
                case 104: {
                    leader = 183;
                    break;
                }
                case 105: {
                    leader = 15;
                    break;
                }
                case 106: {
                    leader = 166;
                    break;
                }
                case 107: {
                    leader = 189;
                    break;
                }
                case 108: {
                    leader = 134;
                    break;
                }
                case 109: {
                    leader = 172;
                    break;
                }
                case 110: {
                    leader = 178;
                    break;
                }
                case 111: {
                    leader = 130;
                    break;
                }
                case 112: {
                    leader = 237;
                    break;
                }
                case 113: {
                    leader = 241;
                    break;
                }
                case 114: {
                    leader = 171;
                    break;
                }
                case 115: {
                    leader = 58;
                    break;
                }
                case 116: {
                    leader = 187;
                    break;
                }
                case 117: {
                    leader = 121;
                    break;
                }
                case 118: {
                    leader = 255;
                    break;
                }
                case 119: {
                    leader = 43;
                    break;
                }
                case 120: {
                    leader = 64;
                    break;
                }
                case 121: {
                    leader = 74;
                    break;
                }
                case 122: {
                    leader = 173;
                    break;
                }
                case 123: {
                    leader = 249;
                    break;
                }
                case 124: {
                    leader = 32;
                    break;
                }
                case 125: {
                    leader = 208;
                    break;
                }
                case 126: {
                    leader = 170;
                    break;
                }
                case 127: {
                    leader = 205;
                    break;
                }
                case 128: {
                    leader = 238;
                    break;
                }
                case 129: {
                    leader = 124;
                    break;
                }
                case 130: {
                    leader = 63;
                    break;
                }
                case 131: {
                    leader = 50;
                    break;
                }
                case 132: {
                    leader = 37;
                    break;
                }
                case 133: {
                    leader = 191;
                    break;
                }
                case 134: {
                    leader = 83;
                    break;
                }
                case 135: {
                    leader = 139;
                    break;
                }
                case 136: {
                    leader = 212;
                    break;
                }
                case 137: {
                    leader = 156;
                    break;
                }
                case 138: {
                    leader = 107;
                    break;
                }
                case 139: {
                    leader = 185;
                    break;
                }
                case 140: {
                    leader = 36;
                    break;
                }
                case 141: {
                    leader = 235;
                    break;
                }
                case 142: {
                    leader = 190;
                    break;
                }
                case 143: {
                    leader = 60;
                    break;
                }
                case 144: {
                    leader = 75;
                    break;
                }
                case 145: {
                    leader = 78;
                    break;
                }
                case 146: {
                    leader = 129;
                    break;
                }
                case 147: {
                    leader = 59;
                    break;
                }
                case 148: {
                    leader = 2;
                    break;
                }
                case 149: {
                    leader = 244;
                    break;
                }
                case 150: {
                    leader = 18;
                    break;
                }
                case 151: {
                    leader = 247;
                    break;
                }
                case 152: {
                    leader = 162;
                    break;
                }
                case 153: {
                    leader = 192;
                    break;
                }
                case 154: {
                    leader = 210;
                    break;
                }
                case 155: {
                    leader = 116;
                    break;
                }
                case 156: {
                    leader = 141;
                    break;
                }
                case 157: {
                    leader = 108;
                    break;
                }
                case 158: {
                    leader = 24;
                    break;
                }
                case 159: {
                    leader = 17;
                    break;
                }
                case 160: {
                    leader = 72;
                    break;
                }
                case 161: {
                    leader = 175;
                    break;
                }
                case 162: {
                    leader = 136;
                    break;
                }
                case 163: {
                    leader = 200;
                    break;
                }
                case 164: {
                    leader = 84;
                    break;
                }
                case 165: {
                    leader = 16;
                    break;
                }
                case 166: {
                    leader = 41;
                    break;
                }
                case 167: {
                    leader = 206;
                    break;
                }
                case 168: {
                    leader = 167;
                    break;
                }
                case 169: {
                    leader = 148;
                    break;
                }
                case 170: {
                    leader = 34;
                    break;
                }
                case 171: {
                    leader = 9;
                    break;
                }
                case 172: {
                    leader = 98;
                    break;
                }
                case 173: {
                    leader = 196;
                    break;
                }
                case 174: {
                    leader = 202;
                    break;
                }
                case 175: {
                    leader = 214;
                    break;
                }
                case 176: {
                    leader = 252;
                    break;
                }
                case 177: {
                    leader = 113;
                    break;
                }
                case 178: {
                    leader = 6;
                    break;
                }
                case 179: {
                    leader = 245;
                    break;
                }
                case 180: {
                    leader = 197;
                    break;
                }
                case 181: {
                    leader = 194;
                    break;
                }
                case 182: {
                    leader = 133;
                    break;
                }
                case 183: {
                    leader = 40;
                    break;
                }
                case 184: {
                    leader = 45;
                    break;
                }
                case 185: {
                    leader = 137;
                    break;
                }
                case 186: {
                    leader = 151;
                    break;
                }
                case 187: {
                    leader = 106;
                    break;
                }
                case 188: {
                    leader = 10;
                    break;
                }
                case 189: {
                    leader = 239;
                    break;
                }
                case 190: {
                    leader = 227;
                    break;
                }
                case 191: {
                    leader = 154;
                    break;
                }
                case 192: {
                    leader = 117;
                    break;
                }
                case 193: {
                    leader = 161;
                    break;
                }
                case 194: {
                    leader = 47;
                    break;
                }
                case 195: {
                    leader = 29;
                    break;
                }
                case 196: {
                    leader = 100;
                    break;
                }
                case 197: {
                    leader = 92;
                    break;
                }
                case 198: {
                    leader = 67;
                    break;
                }
                case 199: {
                    leader = 35;
                    break;
                }
                case 200: {
                    leader = 91;
                    break;
                }
                case 201: {
                    leader = 13;
                    break;
                }
                case 202: {
                    leader = 65;
                    break;
                }
                case 203: {
                    leader = 213;
                    break;
                }
                case 204: {
                    leader = 135;
                    break;
                }
                case 205: {
                    leader = 216;
                    break;
                }
                case 206: {
                    leader = 144;
                    break;
                }
                case 207: {
                    leader = 53;
                    break;
                }
                case 208: {
                    leader = 219;
                    break;
                }
                case 209: {
                    leader = 149;
                    break;
                }
                case 210: {
                    leader = 70;
                    break;
                }
                case 211: {
                    leader = 152;
                    break;
                }
                case 212: {
                    leader = 12;
                    break;
                }
                case 213: {
                    leader = 159;
                    break;
                }
                case 214: {
                    leader = 111;
                    break;
                }
                case 215: {
                    leader = 195;
                    break;
                }
                case 216: {
                    leader = 57;
                    break;
                }
                case 217: {
                    leader = 158;
                    break;
                }
                case 218: {
                    leader = 126;
                    break;
                }
                case 219: {
                    leader = 112;
                    break;
                }
                case 220: {
                    leader = 23;
                    break;
                }
                case 221: {
                    leader = 119;
                    break;
                }
                case 222: {
                    leader = 61;
                    break;
                }
                case 223: {
                    leader = 99;
                    break;
                }
                case 224: {
                    leader = 109;
                    break;
                }
                case 225: {
                    leader = 52;
                    break;
                }
                case 226: {
                    leader = 19;
                    break;
                }
                case 227: {
                    leader = 86;
                    break;
                }
                case 228: {
                    leader = 46;
                    break;
                }
                case 229: {
                    leader = 68;
                    break;
                }
                case 230: {
                    leader = 155;
                    break;
                }
                case 231: {
                    leader = 181;
                    break;
                }
                case 232: {
                    leader = 48;
                    break;
                }
                case 233: {
                    leader = 51;
                    break;
                }
                case 234: {
                    leader = 87;
                    break;
                }
                case 235: {
                    leader = 177;
                    break;
                }
                case 236: {
                    leader = 21;
                    break;
                }
                case 237: {
                    leader = 118;
                    break;
                }
                case 238: {
                    leader = 114;
                    break;
                }
                case 239: {
                    leader = 242;
                    break;
                }
                case 240: {
                    leader = 3;
                    break;
                }
                case 241: {
                    leader = 127;
                    break;
                }
                case 242: {
                    leader = 73;
                    break;
                }
                case 243: {
                    leader = 180;
                    break;
                }
                case 244: {
                    leader = 97;
                    break;
                }
                case 245: {
                    leader = 55;
                    break;
                }
                case 246: {
                    leader = 150;
                    break;
                }
                case 247: {
                    leader = 179;
                    break;
                }
                case 248: {
                    leader = 250;
                    break;
                }
                case 249: {
                    leader = 229;
                    break;
                }
                case 250: {
                    leader = 231;
                    break;
                }
                case 251: {
                    leader = 120;
                    break;
                }
                case 252: {
                    leader = 157;
                    break;
                }
                case 253: {
                    leader = 193;
                    break;
                }
                case 254: {
                    leader = 198;
                    break;
                }
                // Reached only for low byte 255, since every value 0–254 has its own case.
                default:
                    leader = 103;
                    break;
            }
            // Two 8-bit states start from the low and high bytes of innerKey XOR key, each reduced
            // by the same leader.
            int acc = leader;
            // The subtraction is wrapped into 0–255. For a low byte of 5 and a leader of 10, m is
            // 5 - 10 + 256 = 251.
            int m = ((innerKey ^ key) & 255) - acc;
            if (m < 0) {
                m += 256;
            }
            // Same wrap for the second byte: masking with 65535 and shifting by 8 isolates bits
            // 8–15 before the leader is subtracted.
            int n = ((((innerKey ^ key) & 65535) >>> 8) - acc);
            if (n < 0) {
                n += 256;
            }
            // Even positions are XOR-ed with m and odd positions with n, so each state advances
            // only on its own positions.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 != 0) {
                    chars[i] = ((char) (((n ^ chars[i])) & 65535));
                    // (n >>> 3) | (n << 5) rotates an 8-bit value right by 3 once masked to 255.
                    // For 228 the expression is 7324, and 7324 & 255 gives 156. The new state then
                    // mixes in the char just produced, so each output depends on all earlier ones
                    // at the same parity.
                    int stwist = ((n >>> 3) | (n << 5));
                    n = ((stwist ^ chars[i])) & 255;
                }
                else {
                    chars[i] = ((char) (((m ^ chars[i])) & 65535));
                    int stwist2 = ((m >>> 3) | (m << 5));
                    m = ((stwist2 ^ chars[i])) & 255;
                }
            }
            // Interning makes repeated lookups of equal text share one String instance.
            decodedStrings2[v] = ((new String(chars)).intern());
        }
        return decodedStrings2[v];
    }

    // Unpacks the encoded string table: segments of the first packed string use key 71, those of the second key 101.
    static {
        // Fills exactly seven slots, and there must be no more segments than that or the store
        // throws. Each packed string is a run of length-prefixed segments; the first length is
        // preset and each later one is the char just after the previous segment.
        String[] source = new String[7];
        int command = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // Initial length of the first segment in the first packed string, as a char used
        // numerically.
        char segmentLength = ')';
        int position = -1;
        int seed = 71;
        boolean secondPart = false;
        while (true) {
            // Advancing by one before each substring skips the length char, which is why position
            // starts at -1.
            position++;
            // substring throws if a length char points past the end, so the packed data must be
            // exactly consistent.
            String segment = packed.substring(position, position + segmentLength);
            char[] chars = segment.toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles through seven values by position within the segment, and each is
                // XOR-ed with the current seed (71 or 101).
                switch (index % 7) {
                    case 0:
                        mask = 106;
                        break;
                    case 1:
                        mask = 92;
                        break;
                    case 2:
                        mask = 7;
                        break;
                    case 3:
                        mask = 30;
                        break;
                    case 4:
                        mask = 118;
                        break;
                    case 5:
                        mask = 63;
                        break;
                    default:
                        mask = 34;
                        break;
                }
                // XOR is its own inverse, so applying the same mask and seed again restores the
                // segment.
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            // Segments are stored in reading order, first packed string then second, which fixes
            // the table index of each entry.
            source[command++] = new String(chars).intern();
            // Moves past the segment. If data remains, the char there becomes the next segment's
            // length and the loop continues within the same packed string.
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            // The second exhaustion ends unpacking; the first switches to the second packed string
            // below.
            if (secondPart) {
                break;
            }
            // Resets for the second packed string with its own first-segment length and seed 101.
            // Position returns to -1 so the pre-increment lands on index 0.
            packed = "";
            packedLength = ""
                    .length();
            segmentLength = '\u0016';
            position = -1;
            seed = 101;
            secondPart = true;
        }
        // Publishes the unpacked entries and allocates an all-null cache of the same size, so
        // decode2 sees consistent tables from first use.
        encodedStrings2 = source;
        decodedStrings2 = new String[7];
    }

    /**
     * Generic helper that throws any Throwable without a throws clause at the call site, because
     * the unchecked cast to T is erased at run time. It is declared to return RuntimeException
     * only so callers can write throw rethrow(...) as a terminating statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Calls the parent's updateState directly, bypassing this class's override. Every branch in
     * updateState that falls back to default behaviour goes through here with the caller's
     * unchanged key and expandAll value.
     */
    private void superUpdateState(long key, boolean expandAll) {
        super.updateState(key, expandAll);
    }
}
