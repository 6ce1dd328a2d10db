/*
 * Implements LicenseProvider by reading license attributes from a supplied object once, in the
 * constructor, and storing them in final fields that the getters and the validator read back. Most
 * member access goes through ReflectionHelper, which finds methods and fields from a long id
 * together with a long key; several methods take that key split as a char, an int and a char and
 * rebuild it before the lookup. Message and format text comes from an encoded table that the
 * static initializer fills and decrypt decodes on first use. Failures from reflective calls are
 * unwrapped from InvocationTargetException and rethrown unchecked through sneakyThrow. The
 * constructor has to finish before any accessor runs, because the accessors only read what it
 * stored.
 */
package com.intellij.ide.plugins.license;

import com.intellij.ide.licensing.ActionEvent2;
import com.intellij.ide.licensing.LicenseProvider;
import com.intellij.ide.licensing.ValidatorFactory;
import com.intellij.ide.assets.AssetStorage;
import com.intellij.ide.assets.BundledPlugin;
import com.intellij.ide.assets.Checkable;
import com.intellij.ide.assets.LicenseDetails;
import com.intellij.ide.assets.LicenseEmptyKey;
import com.intellij.ide.assets.LicenseError;
import com.intellij.ide.assets.LicenseExpiredException;
import com.intellij.ide.assets.LicenseNameKey;
import com.intellij.ide.assets.LicenseNameParser;
import com.intellij.ide.assets.LicenseViolation;
import com.intellij.ide.assets.LicensedPluginMarker;
import com.intellij.ide.assets.PluginLicenseInfo;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.licensing.terms.AiTermsResult;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PluginLicense implements LicenseProvider {
    private final ActionEvent2 info;
    /**
     * Holds the date read from the key object. When flags is non-null, a missing date is replaced
     * by the current time, so a null here is possible only when flags is null.
     */
    private final Date expirationDate;
    /**
     * Forced to 0 whenever flags is null. Otherwise it holds the level read from the key object,
     * or the fallback level when that read gave 0 and the fallback call worked.
     */
    private final int licenseLevel;
    private final LicenseDetails details;
    /**
     * Formatted from the raw date, not from expirationDate, so it stays "" when the date was
     * missing even though expirationDate was defaulted.
     */
    private final String formattedDate;
    private final boolean evaluation;
    /**
     * Result of PluginManagerCore.isDevelopedByJetBrains applied to the vendor string that the key
     * object returns.
     */
    private final boolean developedByJetBrains;
    /**
     * Filled only by the static initializer with 14 slots, one for each decoded chunk. decrypt
     * reads it by index and treats it as read-only.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache that runs parallel to encodedStrings. A slot stays null until decrypt first
     * decodes that index.
     */
    private static final String[] decodedStrings;

    static {
        // Decodes the string table read by decrypt
        String[] strings = new String[14];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk only. Each later length is the char that directly follows the
        // previous chunk in data.
        char chunkLength = '\b';
        // Starts at -1 because the loop increments first. Example with length 8: position becomes
        // 0 and chars 0..7 are read, then position += 8 gives 8 and data.charAt(8) is the next
        // length. The next increment makes position 9, which skips that length char.
        int position = -1;
        int key = 127;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 chars, and each char is XORed with key ^ mask. With key
                // 127, index 0 uses 127 ^ 31 = 96, index 1 uses 127 ^ 104 = 23, and index 7 wraps
                // back to mask 31.
                switch (index % 7) {
                    case 0:
                        mask = 31;
                        break;
                    case 1:
                        mask = 104;
                        break;
                    case 2:
                        mask = 32;
                        break;
                    case 3:
                        mask = 15;
                        break;
                    case 4:
                        mask = 14;
                        break;
                    case 5:
                        mask = 42;
                        break;
                    default:
                        mask = 50;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded texts share a single String instance.
            strings[count++] = new String(chars).intern();
            // While data still has chars after this chunk, the char at the new position gives the
            // length of the next chunk.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // The arrays are published only after the second segment is finished. A first pass
            // never assigns them, because lastPart is still false there.
            if (lastPart) {
                encodedStrings = strings;
                decodedStrings = new String[14];
                break;
            }
            // Resets the loop for the second segment, with its own first length of 21 and key 54.
            // Chunks from it go on filling strings after the ones from the first segment.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u0015';
            position = -1;
            key = 54;
            lastPart = true;
        }
    }

    public PluginLicense(@NotNull ProjectRef key, @Nullable String license, @NotNull long license2, @NotNull File files) {
        try {
            // Each lookup gets its own key, built by XORing license2 with a constant, so every
            // reflective call depends on the caller's license2.
            long firstPartKey = license2 ^ 0x45d0d759a2dbL;
            long secondPartKey = license2 ^ 0x664af7418161L;
            long infoKey = license2 ^ 0x6dd498bc1142L;
            long dateKey = license2 ^ 0x1b6e4159cc93L;
            long evaluationKey = license2 ^ 0x79d02ce7658cL;
            // Splits a 64-bit key into bits 48..63, bits 16..47 and bits 0..15, which is the
            // three-part form that the accessors rebuild. For example, 0x0001_00000002_0003 splits
            // into 1, 2 and 3.
            int evaluationHigh = (int) (evaluationKey >>> 48);
            int evaluationMiddle = (int) (evaluationKey << 16 >>> 32);
            int evaluationLow = (int) (evaluationKey << 48 >>> 48);
            long vendorKey = license2 ^ 0x4cc0ff0b14f8L;
            long levelKey = license2 ^ 0x5d91012f0efeL;
            long fallbackLevelKey = license2 ^ 0x2f448587ffe3L;
            long fileNameKey = license2 ^ 0x411c59e12dbdL;
            int fileNameHigh = (int) (fileNameKey >>> 48);
            int fileNameMiddle = (int) (fileNameKey << 16 >>> 32);
            int fileNameLow = (int) (fileNameKey << 48 >>> 48);
            long detailsKey = license2 ^ 0x2bc67f8c4866L;
            String[] flags = LicenseRequest.flags();
            // kind 0 is used for key and kind 1 for files. For both kinds throwFormatted throws
            // IllegalArgumentException before any reflective call is made.
            if (key == null) {
                throwFormatted(0);
            }
            if (files == null) {
                throwFormatted(1);
            }
            // Members are resolved through ReflectionHelper by encoded ids
            Object[] args = ReflectionHelper.arguments(firstPartKey);
            Method method = ReflectionHelper.findMethod(-7026313521048169212L, license2);
            Object firstPart;
            try {
                firstPart = method.invoke(key, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionHelper.arguments(secondPartKey);
            method = ReflectionHelper.findMethod(-7241083954149149716L, license2);
            Object secondPart;
            try {
                secondPart = method.invoke(key, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionHelper.arguments(infoKey, firstPart, secondPart);
            method = ReflectionHelper.findMethod(-7178176404507639093L, license2);
            ActionEvent2 createdInfo;
            try {
                createdInfo = (ActionEvent2) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            info = createdInfo;
            args = ReflectionHelper.arguments(dateKey);
            method = ReflectionHelper.findMethod(-7240295645158021214L, license2);
            Date date;
            try {
                date = (Date) method.invoke(key, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date effectiveDate = date;
            // When flags is non-null a missing date becomes new Date(), so expirationDate is not
            // null. When flags is null the raw date, possibly null, is kept.
            if (flags != null) {
                effectiveDate = effectiveDate != null ? date : new Date();
            }
            expirationDate = effectiveDate;
            // Locale.US keeps the output the same whatever the default locale is. The pattern
            // comes from the string table.
            formattedDate = date != null
                    ? new SimpleDateFormat(decrypt(841731540 + 527, 841731540 + 843, (int) license2), Locale.US).format(date)
                    : "";
            // Passes the evaluation key in three parts. The char casts keep only the low 16 bits
            // of the high and low parts.
            args = ReflectionHelper.arguments((char) evaluationHigh, evaluationMiddle, (char) evaluationLow);
            method = ReflectionHelper.findMethod(-7027506668246138519L, license2);
            boolean isEvaluation;
            try {
                isEvaluation = (Boolean) method.invoke(key, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            evaluation = isEvaluation;
            args = ReflectionHelper.arguments(vendorKey);
            method = ReflectionHelper.findMethod(-7238650259958690061L, license2);
            String vendor;
            try {
                vendor = (String) method.invoke(key, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            developedByJetBrains = PluginManagerCore.isDevelopedByJetBrains(vendor);
            args = ReflectionHelper.arguments(levelKey);
            method = ReflectionHelper.findMethod(-7240327464640020802L, license2);
            int level;
            try {
                level = (Integer) method.invoke(key, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A null flags ignores the level that was read and stores 0.
            if (flags == null) {
                licenseLevel = 0;
            } else {
                if (level == 0) {
                    try {
                        args = ReflectionHelper.arguments(fallbackLevelKey,
                                ReflectionHelper.findField(-7240155389041446938L, license2).get(this));
                        method = ReflectionHelper.findMethod(-7071925241026882126L, license2);
                        try {
                            level = (Integer) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                licenseLevel = level;
            }
            Object currentInfo = ReflectionHelper.findField(-7241165944731255650L, license2).get(this);
            args = ReflectionHelper.arguments((char) fileNameHigh, fileNameMiddle, (char) fileNameLow);
            method = ReflectionHelper.findMethod(-7042290745266765901L, license2);
            String fileName;
            try {
                fileName = (String) method.invoke(currentInfo, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The name is placed between a prefix and a suffix from the string table and resolved
            // under files. getAbsolutePath resolves a relative files against the working
            // directory.
            String absolutePath = new File(files,
                    decrypt(841731540 + 526, 841731540 + 6008, (int) license2) + fileName + decrypt(841731540 + 525, -841731540 - 627, (int) license2))
                    .getAbsolutePath();
            // The info and date fields are read back from this object. The same date is passed
            // twice and the same path is passed twice, together with the license text and
            // detailsKey.
            details = new AssetStorage((ActionEvent2) ReflectionHelper.findField(-7241165944731255650L, license2).get(this),
                    (Date) ReflectionHelper.findField(-7240155389041446938L, license2).get(this),
                    (Date) ReflectionHelper.findField(-7240155389041446938L, license2).get(this), license, absolutePath, absolutePath, detailsKey);
        } catch (Throwable t) {
            // sneakyThrow always throws by itself. The outer throw only lets the compiler treat
            // this path as ending.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds the 64-bit key from its three parts and reads a boolean field of this object by id.
     */
    @Override
    public boolean isEvaluation(char keyHigh, int keyMiddle, char keyLow) {
        try {
            // Example: keyHigh 1, keyMiddle 2 and keyLow 3 give 0x0001_00000002_0003. Shifting
            // keyMiddle left by 32 drops its sign extension, so a negative middle part only fills
            // bits 16..47.
            return ReflectionHelper.findField(2159572832147959864L, (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48)
                    .getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same key rebuild as isEvaluation, with a different field id.
     */
    @Override
    public boolean isDevelopedByJetBrains(char keyHigh, int keyMiddle, char keyLow) {
        try {
            return ReflectionHelper.findField(3015477187176516507L, (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48)
                    .getBoolean(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Unlike the other accessors this one returns null on any failure, including a failed lookup
     * or a null info field, instead of rethrowing.
     */
    @Override
    public AiTermsResult createLicenseInfo(String license, char keyHigh, int keyMiddle, char keyLow) {
        long license2 = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        long nameKey = license2 ^ 0x407ba8eb71eeL;
        int nameHigh = (int) (nameKey >>> 48);
        int nameMiddle = (int) (nameKey << 16 >>> 32);
        int nameLow = (int) (nameKey << 48 >>> 48);
        long infoKey = license2 ^ 0x7b17a232d7f2L;
        try {
            // Reads this object's info field and asks it for a name, using a key derived from the
            // rebuilt one.
            Object currentInfo = ReflectionHelper.findField(-4048396763769773875L, license2).get(this);
            Object[] args = ReflectionHelper.arguments((char) nameHigh, nameMiddle, (char) nameLow);
            Method method = ReflectionHelper.findMethod(-4460885219661044768L, license2);
            String name;
            try {
                name = (String) method.invoke(currentInfo, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The same date field is read twice, and infoKey is derived from the caller's key.
            return new PluginLicenseInfo(license, name, (Date) ReflectionHelper.findField(-4046822436211543115L, license2).get(this),
                    (Date) ReflectionHelper.findField(-4046822436211543115L, license2).get(this), infoKey);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * The three key parts sit at the first, third and tenth parameters. The rebuilt key is used
     * only to derive the value passed to BundledPlugin, and every other argument is passed through
     * unchanged.
     */
    @Override
    public BundledPlugin createBundledPlugin(char keyHigh, String license, int keyMiddle, long value, String key, String class_, int amount, String file, String name, char keyLow, String dirPath) {
        long license2 = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
        return new BundledPlugin(license, value, key, class_, amount, file, license2 ^ 0x4597751A2BA6L, name, dirPath);
    }

    @Override
    public ValidatorFactory createValidator() {
        // The lambda tries three target kinds in order: LicensedPluginMarker, then Checkable, then
        // BundledPlugin. It returns a boolean or throws LicenseViolation, LicenseError or
        // LicenseExpiredException. When flags is null none of these branches run, and the result
        // is just whether the target is a LicensedPluginMarker.
        return target -> {
            try {
                // A fixed key, so the lookups in the lambda do not depend on any caller input.
                long key = 27176569902678L;
                long checkKey = key ^ 0x19a3140c8d38L;
                int checkHigh = (int) (checkKey >>> 48);
                int checkMiddle = (int) (checkKey << 16 >>> 32);
                int checkLow = (int) (checkKey << 48 >>> 48);
                long sourceKey = key ^ 0x4c41be91940eL;
                long nameKey = key ^ 0xa6ce2012422L;
                int nameHigh = (int) (nameKey >>> 48);
                int nameMiddle = (int) (nameKey << 16 >>> 32);
                int nameLow = (int) (nameKey << 48 >>> 48);
                long matchKey = key ^ 0x668da9482a6L;
                long dateKey = key ^ 0x24be9f82eea7L;
                long expiredKey = key ^ 0x14ae6dc592b7L;
                int expiredHigh = (int) (expiredKey >>> 48);
                int expiredMiddle = (int) (expiredKey << 16 >>> 32);
                int expiredLow = (int) (expiredKey << 48 >>> 48);
                long bundledKey = key ^ 0x5959dbac5e4aL;
                int bundledHigh = (int) (bundledKey >>> 48);
                int bundledMiddle = (int) (bundledKey << 16 >>> 32);
                int bundledLow = (int) (bundledKey << 48 >>> 48);
                long pathKey = key ^ 0x67face9a7fd2L;
                long libraryKey = key ^ 0x18e77aaaa2eeL;
                long detailsKey = key ^ 0xe8b7a21991L;
                long expectedKey = key ^ 0x53fedd59d9aL;
                String[] flags = LicenseRequest.flags();
                boolean matches = target instanceof LicensedPluginMarker;
                if (flags != null) {
                    // For a marker target, a false check result returns true and a true result
                    // throws LicenseViolation.
                    if (matches) {
                        Object[] args = ReflectionHelper.arguments((char) checkHigh, checkMiddle, (char) checkLow);
                        Method method = ReflectionHelper.findMethod(-7501211637373756415L, key);
                        boolean valid;
                        try {
                            valid = (Boolean) method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flags == null) {
                            return valid;
                        }
                        if (!valid) {
                            return true;
                        }
                        throw new LicenseViolation();
                    }
                    // Reached only for a target that is not a marker. The same variable is reused
                    // for each kind test in turn.
                    matches = target instanceof Checkable;
                }
                if (flags != null) {
                    if (matches) {
                        Checkable checkable = (Checkable) target;
                        Object[] args = ReflectionHelper.arguments(sourceKey);
                        // Gets a source object from the checkable. It is asked once with the
                        // details name, and later with an empty key.
                        Method method = ReflectionHelper.findMethod(-7497236370033917536L, key);
                        Object source;
                        try {
                            source = method.invoke(checkable, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Reads this object's details field to get the name that the source is
                        // asked about.
                        Object currentDetails = ReflectionHelper.findField(-7918033477545282303L, key).get(this);
                        args = ReflectionHelper.arguments((char) nameHigh, nameMiddle, (char) nameLow);
                        method = ReflectionHelper.findMethod(-7504252001916914132L, key);
                        String name;
                        try {
                            name = (String) method.invoke(currentDetails, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        args = ReflectionHelper.arguments(new LicenseNameKey(name), matchKey);
                        method = ReflectionHelper.findMethod(-7497205082242829832L, key);
                        Object result;
                        try {
                            result = method.invoke(source, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Boolean.TRUE.equals treats a null or non-Boolean result as not granted.
                        boolean granted = Boolean.TRUE.equals(result);
                        if (flags != null) {
                            // When the source does not accept the details name, a LicenseError is
                            // thrown with a message from the string table.
                            if (!granted) {
                                throw new LicenseError(decrypt(-1983089100 + -(char) -20555, -1983089100 + -(char) -30147, (int) key));
                            }
                            args = ReflectionHelper.arguments((char) checkHigh, checkMiddle, (char) checkLow);
                            method = ReflectionHelper.findMethod(-7501211637373756415L, key);
                            try {
                                granted = (Boolean) method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        if (flags == null) {
                            return granted;
                        }
                        // A false result from the second check on the target returns true, as in
                        // the marker branch.
                        if (!granted) {
                            return true;
                        }
                        // The source is fetched again rather than reused, and then asked with a
                        // LicenseEmptyKey.
                        args = ReflectionHelper.arguments(sourceKey);
                        method = ReflectionHelper.findMethod(-7497236370033917536L, key);
                        try {
                            source = method.invoke(checkable, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        args = ReflectionHelper.arguments(new LicenseEmptyKey(), matchKey);
                        method = ReflectionHelper.findMethod(-7497205082242829832L, key);
                        try {
                            result = method.invoke(source, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // When the empty key is accepted the result is LicenseViolation. Otherwise
                        // the code goes on to the date path below.
                        if (Boolean.TRUE.equals(result)) {
                            throw new LicenseViolation();
                        }
                        args = ReflectionHelper.arguments(dateKey);
                        method = ReflectionHelper.findMethod(-7778011522873567961L, key);
                        Date date;
                        try {
                            date = (Date) method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Any Checkable that gets this far ends in LicenseExpiredException, which
                        // carries the date taken from the target.
                        throw new LicenseExpiredException(date, (char) expiredHigh, expiredMiddle, (char) expiredLow);
                    }
                    matches = target instanceof BundledPlugin;
                }
                if (flags == null) {
                    return matches;
                }
                // With flags set, a target that matches none of the three kinds returns false.
                if (!matches) {
                    return false;
                }
                BundledPlugin plugin = (BundledPlugin) target;
                Object[] args = ReflectionHelper.arguments((char) bundledHigh, bundledMiddle, (char) bundledLow);
                Method method = ReflectionHelper.findMethod(-7510982054923427144L, key);
                try {
                    // A bundled plugin whose check returns false is rejected with false before its
                    // path is parsed.
                    matches = (Boolean) method.invoke(plugin, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flags == null) {
                    return matches;
                }
                if (!matches) {
                    return false;
                }
                args = ReflectionHelper.arguments(pathKey);
                method = ReflectionHelper.findMethod(-7761748658090585429L, key);
                String path;
                try {
                    path = (String) method.invoke(plugin, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                LicenseNameParser licenseNameParser = new LicenseNameParser(path);
                args = ReflectionHelper.arguments(libraryKey);
                method = ReflectionHelper.findMethod(-7657627036157226629L, key);
                String libraryName;
                try {
                    libraryName = (String) method.invoke(licenseNameParser, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flags == null || libraryName != null) {
                    args = ReflectionHelper.arguments(detailsKey);
                    method = ReflectionHelper.findMethod(-7917961695663661519L, key);
                    Object currentDetails;
                    try {
                        currentDetails = method.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    args = ReflectionHelper.arguments((char) nameHigh, nameMiddle, (char) nameLow);
                    method = ReflectionHelper.findMethod(-7504252001916914132L, key);
                    Object currentName;
                    try {
                        currentName = method.invoke(currentDetails, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A static call derives the expected library name from the details name. Equal
                    // names return false, and different names fall through to the LicenseError.
                    args = ReflectionHelper.arguments(expectedKey, currentName);
                    method = ReflectionHelper.findMethod(-7778984355746047077L, key);
                    String expectedName;
                    try {
                        expectedName = (String) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    matches = libraryName.equals(expectedName);
                    if (flags == null) {
                        return matches;
                    }
                    if (matches) {
                        return false;
                    }
                }
                // Final outcome for a bundled plugin whose library name is missing or does not
                // match. The message comes from the string table.
                throw new LicenseError(decrypt(-1983089100 + -(char) -20548, -1983089100 + -(char) -18033, (int) key));
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        };
    }

    /**
     * Reads the details field by id with the caller's key and rethrows any lookup failure
     * unchecked.
     */
    @Override
    public LicenseDetails getDetails(long key) {
        try {
            return (LicenseDetails) ReflectionHelper.findField(-6553058790679385252L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the level field as a primitive int, so the value stored in the constructor comes back
     * unboxed.
     */
    @Override
    public int getLicenseLevel(long key) {
        try {
            return ReflectionHelper.findField(6046814836303017727L, key).getInt(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    @NotNull
    public ActionEvent2 getInfo(long key) {
        try {
            ActionEvent2 result = (ActionEvent2) ReflectionHelper.findField(-8391193019400770416L, key).get(this);
            // Only a non-negative key combined with a null field triggers the static call with
            // argument 2. The null is still returned afterwards unless that call throws.
            if (key >= 0L && result == null) {
                Object[] args = ReflectionHelper.arguments(2);
                Method method = ReflectionHelper.findMethod(-8391387580996113903L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    @NotNull
    public Date getExpirationDate(long key) {
        try {
            Date date = (Date) ReflectionHelper.findField(7639133443493142112L, key).get(this);
            // Same rule as getInfo: for a non-negative key and a null date, a static call with
            // argument 3 runs before the date is returned.
            if (key >= 0L && date == null) {
                Object[] args = ReflectionHelper.arguments(3);
                Method method = ReflectionHelper.findMethod(7639209428874611609L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return date;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a message with String.format and throws it. Kinds 2 and 3 become
     * IllegalStateException and other kinds become IllegalArgumentException, so the method never
     * returns normally. This file calls it only with kinds 0 and 1.
     */
    private static void throwFormatted(int kind) {
        long key = 83663574691998L;
        String[] flags = LicenseRequest.flags();
        String format;
        switch (kind) {
            case 2:
            case 3:
                // Kinds 2 and 3 share one format, and all other kinds share a second one.
                format = decrypt(1906675290 + (char) -28072, -1906675290 + -(char) -18662, (int) key);
                break;
            default:
                format = decrypt(1906675290 + (char) -28073, -1906675290 + -(char) -9991, (int) key);
                break;
        }
        int size;
        // With flags set, the argument array has 2 slots for kinds 2 and 3 and 3 slots for the
        // others, so kinds 0 and 1 fill args[0], args[1] and args[2].
        if (flags == null) {
            size = kind;
        } else {
            switch (kind) {
                case 2:
                case 3:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] args = new Object[size];
        // The first format argument differs for kind 1, for kinds 2 and 3, and for every other
        // kind.
        if (flags != null) {
            switch (kind) {
                case 1:
                    args[0] = decrypt(1906675290 + (char) -28062, -1906675290 + -(char) -13297, (int) key);
                    break;
                case 2:
                case 3:
                    args[0] = decrypt(1906675290 + (char) -28061, -1906675290 + -(char) -30098, (int) key);
                    break;
                default:
                    args[0] = decrypt(1906675290 + (char) -28071, -1906675290 + -(char) -31641, (int) key);
                    break;
            }
        }
        switch (kind) {
            case 2:
                args[1] = decrypt(1906675290 + (char) -28059, -1906675290 + -(char) -18873, (int) key);
                if (flags == null) {
                    args[1] = decrypt(1906675290 + (char) -28066, -1906675290 - 30429, (int) key);
                }
                break;
            case 3:
                args[1] = decrypt(1906675290 + (char) -28066, -1906675290 - 30429, (int) key);
                break;
            default:
                args[1] = decrypt(1906675290 + (char) -28060, -1906675290 + -(char) -16032, (int) key);
                if (flags == null) {
                    args[1] = decrypt(1906675290 + (char) -28059, -1906675290 + -(char) -18873, (int) key);
                    args[1] = decrypt(1906675290 + (char) -28066, -1906675290 - 30429, (int) key);
                }
                break;
        }
        switch (kind) {
            case 2:
            case 3:
                break;
            default:
                args[2] = decrypt(1906675290 + (char) -28065, 1906675290 + (char) -16038, (int) key);
                break;
        }
        String message = String.format(format, args);
        RuntimeException runtimeException;
        switch (kind) {
            case 2:
            case 3:
                runtimeException = new IllegalStateException(message);
                break;
            default:
                runtimeException = new IllegalArgumentException(message);
                break;
        }
        throw runtimeException;
    }

    // Decrypts an entry of the string table and caches it
    private static String decrypt(int id, int seed, int key) {
        // Only the low 16 bits are kept, and the result has to be one of the 14 slots. For
        // example, if id ^ key ^ 0x502a ends in 0x0003, slot 3 is used.
        int index = (id ^ key ^ 0x502a) & 0xffff;
        // Each slot is decoded once. Later calls with the same index return the cached string.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int mask;
            // The mask is picked by the low 8 bits of the encoded first char, read before the loop
            // below overwrites that char. Cases cover 0 to 254, so default handles only 255.
            switch (chars[0] & 0xff) {
                case 0: mask = 46; break;
                case 1: mask = 56; break;
                case 2: mask = 75; break;
                case 3: mask = 129; break;
                case 4: mask = 193; break;
                case 5: mask = 107; break;
                case 6: mask = 5; break;
                case 7: mask = 212; break;
                case 8: mask = 51; break;
                case 9: mask = 221; break;
                case 10: mask = 234; break;
                case 11: mask = 113; break;
                case 12: mask = 86; break;
                case 13: mask = 57; break;
                case 14: mask = 151; break;
                case 15: mask = 111; break;
                case 16: mask = 33; break;
                case 17: mask = 2; break;
                case 18: mask = 130; break;
                case 19: mask = 121; break;
                case 20: mask = 144; break;
                case 21: mask = 146; break;
                case 22: mask = 99; break;
                case 23: mask = 49; break;
                case 24: mask = 224; break;
                case 25: mask = 235; break;
                case 26: mask = 184; break;
                case 27: mask = 213; break;
                case 28: mask = 120; break;
                case 29: mask = 45; break;
                case 30: mask = 229; break;
                case 31: mask = 114; break;
                case 32: mask = 240; break;
                case 33: mask = 152; break;
                case 34: mask = 156; break;
                case 35: mask = 202; break;
                case 36: mask = 177; break;
                case 37: mask = 150; break;
                case 38: mask = 161; break;
                case 39: mask = 104; break;
                case 40: mask = 53; break;
                case 41: mask = 37; break;
                case 42: mask = 142; break;
                case 43: mask = 116; break;
                case 44: mask = 222; break;
                case 45: mask = 50; break;
                case 46: mask = 168; break;
                case 47: mask = 3; break;
                case 48: mask = 196; break;
                case 49: mask = 17; break;
                case 50: mask = 153; break;
                case 51: mask = 40; break;
                case 52: mask = 149; break;
                case 53: mask = 141; break;
                case 54: mask = 252; break;
                case 55: mask = 253; break;
                case 56: mask = 25; break;
                case 57: mask = 91; break;
                case 58: mask = 185; break;
                case 59: mask = 179; break;
                case 60: mask = 92; break;
                case 61: mask = 27; break;
                case 62: mask = 76; break;
                case 63: mask = 133; break;
                case 64: mask = 90; break;
                case 65: mask = 165; break;
                case 66: mask = 61; break;
                case 67: mask = 1; break;
                case 68: mask = 29; break;
                case 69: mask = 178; break;
                case 70: mask = 174; break;
                case 71: mask = 108; break;
                case 72: mask = 42; break;
                case 73: mask = 236; break;
                case 74: mask = 250; break;
                case 75: mask = 21; break;
                case 76: mask = 80; break;
                case 77: mask = 170; break;
                case 78: mask = 105; break;
                case 79: mask = 10; break;
                case 80: mask = 112; break;
                case 81: mask = 128; break;
                case 82: mask = 201; break;
                case 83: mask = 115; break;
                case 84: mask = 85; break;
                case 85: mask = 26; break;
                case 86: mask = 66; break;
                case 87: mask = 93; break;
                case 88: mask = 166; break;
                case 89: mask = 36; break;
                case 90: mask = 94; break;
                case 91: mask = 62; break;
                case 92: mask = 103; break;
                case 93: mask = 246; break;
                case 94: mask = 242; break;
                case 95: mask = 187; break;
                case 96: mask = 226; break;
                case 97: mask = 223; break;
                case 98: mask = 183; break;
                case 99: mask = 251; break;
                case 100: mask = 163; break;
                case 101: mask = 227; break;
                case 102: mask = 132; break;
                case 103: mask = 67; break;
                case 104: mask = 6; break;
                case 105: mask = 106; break;
                case 106: mask = 15; break;
                case 107: mask = 208; break;
                case 108: mask = 28; break;
                case 109: mask = 232; break;
                case 110: mask = 216; break;
                case 111: mask = 82; break;
                case 112: mask = 95; break;
                case 113: mask = 74; break;
                case 114: mask = 254; break;
                case 115: mask = 54; break;
                case 116: mask = 169; break;
                case 117: mask = 55; break;
                case 118: mask = 124; break;
                case 119: mask = 65; break;
                case 120: mask = 173; break;
                case 121: mask = 194; break;
                case 122: mask = 13; break;
                case 123: mask = 159; break;
                case 124: mask = 228; break;
                case 125: mask = 143; break;
                case 126: mask = 127; break;
                case 127: mask = 215; break;
                case 128: mask = 154; break;
                case 129: mask = 199; break;
                case 130: mask = 30; break;
                case 131: mask = 34; break;
                case 132: mask = 198; break;
                case 133: mask = 88; break;
                case 134: mask = 98; break;
                case 135: mask = 16; break;
                case 136: mask = 188; break;
                case 137: mask = 217; break;
                case 138: mask = 231; break;
                case 139: mask = 63; break;
                case 140: mask = 162; break;
                case 141: mask = 145; break;
                case 142: mask = 181; break;
                case 143: mask = 71; break;
                case 144: mask = 186; break;
                case 145: mask = 248; break;
                case 146: mask = 155; break;
                case 147: mask = 210; break;
                case 148: mask = 203; break;
                case 149: mask = 126; break;
                case 150: mask = 209; break;
                case 151: mask = 218; break;
                case 152: mask = 164; break;
                case 153: mask = 247; break;
                case 154: mask = 79; break;
                case 155: mask = 81; break;
                case 156: mask = 191; break;
                case 157: mask = 157; break;
                case 158: mask = 4; break;
                case 159: mask = 14; break;
                case 160: mask = 31; break;
                case 161: mask = 219; break;
                case 162: mask = 23; break;
                case 163: mask = 192; break;
                case 164: mask = 102; break;
                case 165: mask = 175; break;
                case 166: mask = 35; break;
                case 167: mask = 48; break;
                case 168: mask = 118; break;
                case 169: mask = 58; break;
                case 170: mask = 249; break;
                case 171: mask = 119; break;
                case 172: mask = 160; break;
                case 173: mask = 117; break;
                case 174: mask = 189; break;
                case 175: mask = 238; break;
                case 176: mask = 244; break;
                case 177: mask = 64; break;
                case 178: mask = 59; break;
                case 179: mask = 138; break;
                case 180: mask = 204; break;
                case 181: mask = 47; break;
                case 182: mask = 205; break;
                case 183: mask = 7; break;
                case 184: mask = 190; break;
                case 185: mask = 96; break;
                case 186: mask = 206; break;
                case 187: mask = 12; break;
                case 188: mask = 20; break;
                case 189: mask = 83; break;
                case 190: mask = 9; break;
                case 191: mask = 171; break;
                case 192: mask = 131; break;
                case 193: mask = 11; break;
                case 194: mask = 239; break;
                case 195: mask = 38; break;
                case 196: mask = 68; break;
                case 197: mask = 122; break;
                case 198: mask = 158; break;
                case 199: mask = 225; break;
                case 200: mask = 44; break;
                case 201: mask = 167; break;
                case 202: mask = 8; break;
                case 203: mask = 237; break;
                case 204: mask = 0; break;
                case 205: mask = 200; break;
                case 206: mask = 97; break;
                case 207: mask = 89; break;
                case 208: mask = 197; break;
                case 209: mask = 207; break;
                case 210: mask = 78; break;
                case 211: mask = 211; break;
                case 212: mask = 73; break;
                case 213: mask = 60; break;
                case 214: mask = 230; break;
                case 215: mask = 70; break;
                case 216: mask = 87; break;
                case 217: mask = 182; break;
                case 218: mask = 176; break;
                case 219: mask = 214; break;
                case 220: mask = 134; break;
                case 221: mask = 147; break;
                case 222: mask = 39; break;
                case 223: mask = 139; break;
                case 224: mask = 100; break;
                case 225: mask = 101; break;
                case 226: mask = 241; break;
                case 227: mask = 172; break;
                case 228: mask = 137; break;
                case 229: mask = 123; break;
                case 230: mask = 135; break;
                case 231: mask = 148; break;
                case 232: mask = 125; break;
                case 233: mask = 140; break;
                case 234: mask = 32; break;
                case 235: mask = 255; break;
                case 236: mask = 41; break;
                case 237: mask = 84; break;
                case 238: mask = 195; break;
                case 239: mask = 109; break;
                case 240: mask = 77; break;
                case 241: mask = 110; break;
                case 242: mask = 243; break;
                case 243: mask = 72; break;
                case 244: mask = 233; break;
                case 245: mask = 52; break;
                case 246: mask = 18; break;
                case 247: mask = 69; break;
                case 248: mask = 220; break;
                case 249: mask = 180; break;
                case 250: mask = 136; break;
                case 251: mask = 24; break;
                case 252: mask = 19; break;
                case 253: mask = 43; break;
                case 254: mask = 245; break;
                default: mask = 22; break;
            }
            // Two starting keys come from the low byte and the second byte of seed ^ key, each
            // minus mask and wrapped into 0..255. For example, a low byte of 16 with mask 46 gives
            // 16 - 46 = -30, which wraps to 226.
            int combined = seed ^ key;
            int evenKey = (combined & 0xff) - mask;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - mask;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Chars at even positions use evenKey and chars at odd positions use oddKey. After
            // each char its key is rotated right by 3 within 8 bits and XORed with the decoded
            // char, so each decoded char changes the key for the next char of the same parity. For
            // example, key 1 rotates to 32, and XOR with 65 gives 97.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
