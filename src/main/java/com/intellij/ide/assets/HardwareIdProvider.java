/*
 * Builds a machine fingerprint string by joining a prefix, chosen from a Boolean result, to a
 * digest of an anonymized machine id, and gathers vendor and model identifier pairs from WMI,
 * IOKit or files in a directory. Calls between the methods go through members looked up in a
 * reflection table by a long id plus the caller's key. Each method derives the keys for its nested
 * calls by XOR-ing its own key with a constant. Text constants come from a 27-entry table unpacked
 * once in the static initializer and decoded lazily by decodeString into a shared cache, so the
 * key decides both which slot is read and how it decodes.
 */
package com.intellij.ide.assets;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds only static members; per-call state travels in the key argument, and the only shared state
 * is the two string tables and the logger.
 */
final class HardwareIdProvider {
  // Read through the reflection table, not directly.
  private static final Logger log;

  /**
   * Raw entries in unpacking order, still carrying decodeString's layer; each entry must be
   * non-empty, because its first char picks the decoding shift.
   */
  private static final String[] encodedStrings;
  /**
   * Cache with the same 27 slots as encodedStrings; a null slot means not yet decoded, and filled
   * slots are never cleared, so later calls get the same interned string.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table.
  static {
    // Fixed at 27 slots, and every block the loop reads takes one slot, so the packed data must
    // hold at most 27 blocks or the store throws ArrayIndexOutOfBoundsException.
    String[] strings = new String[27];
    int index = 0;
    String packed = "";
    int limit = packed.length();
    // Length of the first block; each later block's length is the char just past the previous
    // block.
    char header = '\031';
    // Starts at -1 because the substring call pre-increments it, so the first block begins at
    // index 0.
    int offset = -1;
    int key = 64;
    boolean lastBlock = false;
    while (true) {
      // Worked example: with offset -1 and header 25 this takes chars 0 to 24 and leaves offset at
      // 0; adding 25 then lands on the length char at 25, and the next pass starts its block at
      // 26.
      String substring = packed.substring(++offset, offset + header);
      char[] decoded = substring.toCharArray();
      int i = 0;
      do {
        // Each char is XORed with the segment key mixed with one of seven symbols cycling by
        // position, so positions 0 and 7 share a mask; with key 64 and symbol 32 the mask at
        // position 0 is 96.
        decoded[i] = (char) (decoded[i] ^ (key ^ getSymbol(i % 7)));
        i++;
      }
      while (i < decoded.length);
      // Interned so that equal entries share one instance.
      strings[index++] = new String(decoded).intern();
      // Moves past the block; if data remains, the char there is the next block's length and the
      // loop continues with the same key.
      if ((offset += header) < limit) {
        header = packed.charAt(offset);
        continue;
      }
      // Reached only when a segment is used up; after the second segment the loop ends.
      if (lastBlock) {
        break;
      }
      // Switches to the second segment with its own first length of 10, restarts the offset at -1
      // and uses key 96, so both segments fill one table in order.
      packed = "";
      limit = packed.length();
      header = '\n';
      offset = -1;
      key = 96;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[27];
    // Assigned after the tables are built; class initialization finishes before any static method
    // runs, so the logger is set by then.
    log = Logger.getInstance(HardwareIdProvider.class);
  }

  /**
   * Returns a prefix plus a hashed id. With passthrough off, the given hash must be non-empty and
   * is replaced by its anonymized machine id, whose UTF-8 bytes go to one table member, and a
   * no-arg member of that result supplies the string. With passthrough on, the given value is
   * appended unchanged. The prefix comes from a Boolean member called with a key derived from this
   * one.
   */
  static String getMachineFingerprint(long key, String previousMachineHash) {
    // Nested calls get this key XORed with a fixed constant, not the key itself.
    long virtualCheckKey = key ^ 0x12fdcff70643L;
    boolean passthrough = FeatureFlags.isPassthrough();
    String baseline = previousMachineHash;
    if (!passthrough) {
      // Checked before anonymizing, so empty input fails with IllegalArgumentException carrying a
      // decoded table entry as its message; a null input throws NullPointerException at isEmpty
      // instead.
      if (baseline.isEmpty()) {
        throw new IllegalArgumentException(decodeString(1973652060 + 625, -1973652060 - -98, (int) key));
      }
      baseline = MachineIdManager.INSTANCE.getAnonymizedMachineId(previousMachineHash);
    }
    String hashed = baseline;
    if (!passthrough) {
      // A null anonymized id is not digested; a fixed decoded entry takes the place of the digest.
      if (baseline != null) {
        Object[] digestArgs = ReflectionTable.args(baseline.getBytes(StandardCharsets.UTF_8));
        // Static member, so the target is null; its return value is the target of the next call.
        Object digest = invoke(ReflectionTable.method(4044420091458159516L, key), null, digestArgs);
        Object[] noArgs = ReflectionTable.noArgs();
        hashed = (String) invoke(ReflectionTable.method(4165262869771716907L, key), digest, noArgs);
      }
      else {
        hashed = decodeString(1973652060 + 624, -1973652060 - 16738, (int) key);
      }
    }
    Object[] virtualArgs = ReflectionTable.args(virtualCheckKey);
    // The result is unboxed, so a null return would throw NullPointerException.
    boolean virtual = (Boolean) invoke(ReflectionTable.method(4044453521053123194L, key), null, virtualArgs);
    String prefix;
    // Only the prefix depends on this outcome; the hashed part is the same either way.
    if (virtual) {
      prefix = decodeString(1973652060 + 627, 1973652060 + 2071, (int) key);
    }
    else {
      prefix = decodeString(1973652060 + 626, 1973652060 + 559, (int) key);
    }
    // Worked: prefix p and hashed h give p immediately followed by h, with no separator.
    return prefix + hashed;
  }

  /**
   * Decides whether a vendor and model pair matches decoded markers. The vendor is looked up in an
   * object built from six entries, and the model in one built from four, both through the same
   * lookup member. Prefix and substring tests follow, and how far they run depends on the key's
   * sign.
   */
  private static boolean isVirtualEnvironment(long key) {
    long platformKey = key ^ 0x63429f354681L;
    boolean checking = FeatureFlags.isChecking();
    Object[] platformArgs = ReflectionTable.args(platformKey);
    final Pair<?, ?> platformPair = (Pair<?, ?>) invoke(ReflectionTable.method(4495429399525178429L, key), null, platformArgs);
    Object first = platformPair;
    // With checking on, a missing pair means no match; the vendor is then the pair's first
    // element.
    if (checking) {
      if (platformPair == null) {
        return false;
      }
      first = platformPair.first;
    }
    String vendor = (String) first;
    String model = (String) platformPair.second;

    // Six decoded entries are passed to a static member, which builds the object the vendor is
    // looked up in.
    Object[] vendorArgs = ReflectionTable.args(decodeString(-1168882260 - -17630, -1168882260 - -32513, (int) key),
                                               decodeString(-1168882260 - -17631, 1168882260 - (char) -29070, (int) key),
                                               decodeString(-1168882260 - -17628, -1168882260 - -(char) -18615, (int) key),
                                               decodeString(-1168882260 - -17629, 1168882260 - (char) -30391, (int) key),
                                               decodeString(-1168882260 - -17626, -1168882260 - -(char) -20695, (int) key),
                                               decodeString(-1168882260 - -17627, -1168882260 - -16311, (int) key));
    Object knownVendors = invoke(ReflectionTable.method(4495450327590467580L, key), null, vendorArgs);
    Object[] vendorLookup = ReflectionTable.args(vendor);
    // The same lookup member id serves both the vendor and model tests; a true answer returns at
    // once.
    if ((Boolean) invoke(ReflectionTable.method(4356925766549331615L, key), knownVendors, vendorLookup)) {
      return true;
    }

    Object[] modelArgs = ReflectionTable.args(decodeString(-1168882260 - -17624, -1168882260 - -19305, (int) key),
                                              decodeString(-1168882260 - -17625, 1168882260 - 16056, (int) key),
                                              decodeString(-1168882260 - -17622, -1168882260 - -(char) -22149, (int) key),
                                              decodeString(-1168882260 - -17623, 1168882260 - 23923, (int) key));
    // Four decoded entries build the object the model is looked up in.
    Object knownModels = invoke(ReflectionTable.method(4495557178002006725L, key), null, modelArgs);
    Object[] modelLookup = ReflectionTable.args(model);
    if ((Boolean) invoke(ReflectionTable.method(4356925766549331615L, key), knownModels, modelLookup)) {
      return true;
    }

    // The key's sign cuts the chain short: a negative key returns this first vendor prefix test
    // alone, a zero key returns the second vendor prefix test, and only a positive key reaches the
    // model tests. Worked: key -3 returns here; key 0 passes here and returns at the second check.
    boolean result = vendor.startsWith(decodeString(-1168882260 - -17620, 1168882260 - 30193, (int) key));
    if (key < 0L) {
      return result;
    }
    // With a positive key, a vendor with the first prefix also needs a model prefix to match; if
    // the model lacks it, the next vendor test runs.
    if (result && model.startsWith(decodeString(-1168882260 - -17621, 1168882260 - 20433, (int) key))) {
      return true;
    }
    result = vendor.startsWith(decodeString(-1168882260 - -17650, 1168882260 - 30917, (int) key));
    if (key <= 0L) {
      return result;
    }
    // The second vendor family accepts either a model prefix or a model substring.
    if (result) {
      if (model.startsWith(decodeString(-1168882260 - -17651, 1168882260 - 22180, (int) key))) {
        return true;
      }
      if (model.contains(decodeString(-1168882260 - -17648, -1168882260 - -19215, (int) key))) {
        return true;
      }
    }
    // Last test: a model prefix alone decides, whatever the vendor.
    return model.startsWith(decodeString(-1168882260 - -17649, 1168882260 - (char) -23068, (int) key));
  }

  /**
   * Picks an identifier pair reader for the running OS. An int array read from a static field maps
   * the OS enum ordinal to a case number. Cases 1 to 3 each call a different reader with its own
   * derived key, and any other number yields null. Any Throwable, including those that invoke
   * rethrows from a reader, is logged at debug level through the logger field and turned into
   * null, so callers see null both for unsupported and for failed lookups.
   */
  @SuppressWarnings("unchecked")
  private static Pair<String, String> getPlatformIdPair(long key) {
    long firstKey = key ^ 0x203d7204594eL;
    long secondKey = key ^ 0x2b601b603020L;
    long thirdKey = key ^ 0x4b4f14217319L;
    try {
      // Static field read through the table; it must hold an int array at least as long as the OS
      // enum.
      int[] osMapping = (int[]) getStatic(ReflectionTable.field(8710377334700542114L, key));
      switch (osMapping[OS.CURRENT.ordinal()]) {
        case 1: {
          Object[] arguments = ReflectionTable.args(firstKey);
          return (Pair<String, String>) invoke(ReflectionTable.method(8710309303280549252L, key), null, arguments);
        }
        case 2: {
          Object[] arguments = ReflectionTable.args(secondKey);
          return (Pair<String, String>) invoke(ReflectionTable.method(8710473008949071620L, key), null, arguments);
        }
        case 3: {
          Object[] arguments = ReflectionTable.args(thirdKey);
          return (Pair<String, String>) invoke(ReflectionTable.method(8710394463583681811L, key), null, arguments);
        }
        default:
          return null;
      }
    }
    catch (Throwable e) {
      ((Logger) getStatic(ReflectionTable.field(8710068857052497205L, key))).debug(e);
      return null;
    }
  }

  /**
   * Runs one WMI query and returns two properties of its first row as a pair, with both property
   * keys read from static fields. With checking on, an empty result or a value that is not a
   * String returns null. COM and query failures propagate to the caller as exceptions.
   */
  private static Pair<String, String> queryWmiIdPair(long key) throws Exception {
    // COM must be initialized on this thread before the WMI query runs; apartment-threaded mode is
    // requested.
    Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);
    boolean checking = FeatureFlags.isChecking();
    final WbemcliUtil.WmiResult<WmiProperty> wmiData =
      new WbemcliUtil.WmiQuery<>(decodeString(1466280090 - 4933, 1466280090 - 2053, (int) key), WmiProperty.class).execute(2000);

    Object productData = wmiData;
    if (checking) {
      // Only row 0 is read; any further rows are ignored.
      if (wmiData.getResultCount() <= 0) {
        return null;
      }
      productData = wmiData.getValue((WmiProperty) getStatic(ReflectionTable.field(2426901329108322972L, key)), 0);
    }
    // Read before the type checks, so both values are fetched before either is validated.
    final Object machineGuid = wmiData.getValue((WmiProperty) getStatic(ReflectionTable.field(2427156622180168015L, key)), 0);
    if (checking && !(productData instanceof String)) {
      return null;
    }
    final String productUuid = (String) productData;
    if (checking && !(machineGuid instanceof String)) {
      return null;
    }
    // The product value is first and the machine GUID second, in that order.
    return new Pair<>(productUuid, (String) machineGuid);
  }

  /**
   * Reads two byte-array properties from one IOKit service and returns them as serial and UUID,
   * releasing the service after both reads.
   */
  private static Pair<String, String> queryMacIoKitIdPair(long key) {
    // Kept as 0 or 1 because, with a negative key, it also serves as the table index key for the
    // serial's property name.
    int checking = FeatureFlags.isChecking() ? 1 : 0;
    final IOKit.IOService ioRegistryServicePlatformExpert =
      IOKitUtil.getMatchingService(decodeString(1040302590 + 14908, -1040302590 - 4822, (int) key));
    int serialIndex = checking;
    // With a non-negative key, a missing service returns null under checking and the serial name
    // comes from a fixed index key; a negative key leaves the index key at 0 or 1.
    if (key >= 0L) {
      if (checking != 0 && ioRegistryServicePlatformExpert == null) {
        return null;
      }
      serialIndex = 1040302590 + 14907;
    }
    final byte[] serial = ioRegistryServicePlatformExpert.getByteArrayProperty(decodeString(serialIndex, -1040302590 - 6430, (int) key));
    // Native.toString stops at the first NUL byte, so a NUL-terminated property yields text
    // without the terminator.
    final String machineSerialId = checking != 0 && serial == null ?
                                   null :
                                   Native.toString(serial, StandardCharsets.UTF_8);

    // Under checking, a null array gives a null UUID instead of being converted.
    final byte[] uuid = ioRegistryServicePlatformExpert.getByteArrayProperty(decodeString(1040302590 + 14906, 1040302590 + 12375, (int) key));
    final String machineUuid = checking != 0 && uuid == null ?
                               null :
                               Native.toString(uuid, StandardCharsets.UTF_8);

    // Releases the service only after both properties are copied into Java strings; any later use
    // would touch a released object.
    ioRegistryServicePlatformExpert.release();

    // Worked: positive key with checking, serial "A" and UUID null gives required null and returns
    // null; with a zero or negative key, or checking off, only the serial must be present.
    String required = machineSerialId;
    if (key > 0L && checking != 0) {
      if (required == null) {
        return null;
      }
      required = machineUuid;
    }
    if (required != null) {
      // Under a positive key with checking, both elements are non-null; otherwise the UUID may be
      // null.
      return new Pair<>(machineSerialId, machineUuid);
    }
    return null;
  }

  /**
   * Reads two text files from one directory and returns their trimmed contents as vendor and
   * model. Files.readString decodes as UTF-8 and throws on a missing file or malformed input, and
   * the exception propagates. Trimming drops surrounding whitespace, such as a trailing newline.
   */
  private static Pair<String, String> readLinuxIdFiles(long key) throws Exception {
    final Path idDirectory;
    final String vendor;
    final String model;

    // The directory path is a decoded entry, and both file names resolve against it.
    idDirectory = Path.of(decodeString(826265280 + (char) -4018, -826396350 - -(char) -4726, (int) key));
    vendor = Files.readString(idDirectory.resolve(decodeString(826265280 + (char) -4017, -826396350 - -(char) -9569, (int) key))).trim();
    model = Files.readString(idDirectory.resolve(decodeString(826265280 + (char) -4020, 826396350 - (char) -2249, (int) key))).trim();

    return new Pair<>(vendor, model);
  }

  // Calls a member resolved from the reflection table, rethrowing what the target threw.
  private static Object invoke(Method method, Object target, Object[] arguments) {
    try {
      // Static members are invoked with a null target.
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      // Unwraps the reflective wrapper so callers see the exception the member itself threw.
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads a static field, so the target is null; an access failure is rethrown unchecked.
   */
  private static Object getStatic(Field field) {
    try {
      return field.get(null);
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Throws its argument unchanged, checked or not, without declaring it, because the cast to T is
   * erased. It never returns; the RuntimeException return type lets callers write throw
   * sneakyThrow(...) so the compiler treats that path as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString(int indexKey, int saltKey, int seed) {
    // The slot is the low 16 bits of indexKey, seed and a constant XORed, and it must land below
    // 27. Every call site passes (int) key as seed, so the same key always maps an index key to
    // the same slot.
    int stringIndex = (indexKey ^ seed ^ 0xFFFFB720) & 0xFFFF;
    // Decodes once per slot; later calls that map to the slot get the cached string even if their
    // salt differs.
    if (decodedStrings[stringIndex] == null) {
      final char[] ids = encodedStrings[stringIndex].toCharArray();
      // The salt seeds two key streams: its low byte for even positions and its second byte for
      // odd ones.
      final int salt = saltKey ^ seed;

      int shift;
      // The first char's low byte picks one of 256 shifts; the cases cover 0 to 254, so only 255
      // reaches the default of 65. This char is read before decoding changes it.
      switch (ids[0] & 0xff) {
        case 0:
          shift = 146;
          break;
        case 1:
          shift = 87;
          break;
        case 2:
          shift = 128;
          break;
        case 3:
          shift = 110;
          break;
        case 4:
          shift = 226;
          break;
        case 5:
          shift = 190;
          break;
        case 6:
          shift = 149;
          break;
        case 7:
          shift = 111;
          break;
        case 8:
          shift = 173;
          break;
        case 9:
          shift = 124;
          break;
        case 10:
          shift = 238;
          break;
        case 11:
          shift = 252;
          break;
        case 12:
          shift = 91;
          break;
        case 13:
          shift = 176;
          break;
        case 14:
          shift = 56;
          break;
        case 15:
          shift = 64;
          break;
        case 16:
          shift = 98;
          break;
        case 17:
          shift = 214;
          break;
        case 18:
          shift = 72;
          break;
        case 19:
          shift = 155;
          break;
        case 20:
          shift = 88;
          break;
        case 21:
          shift = 89;
          break;
        case 22:
          shift = 117;
          break;
        case 23:
          shift = 177;
          break;
        case 24:
          shift = 53;
          break;
        case 25:
          shift = 198;
          break;
        case 26:
          shift = 114;
          break;
        case 27:
          shift = 5;
          break;
        case 28:
          shift = 29;
          break;
        case 29:
          shift = 54;
          break;
        case 30:
          shift = 228;
          break;
        case 31:
          shift = 156;
          break;
        case 32:
          shift = 246;
          break;
        case 33:
          shift = 161;
          break;
        case 34:
          shift = 170;
          break;
        case 35:
          shift = 51;
          break;
        case 36:
          shift = 145;
          break;
        case 37:
          shift = 15;
          break;
        case 38:
          shift = 127;
          break;
        case 39:
          shift = 100;
          break;
        case 40:
          shift = 24;
          break;
        case 41:
          shift = 234;
          break;
        case 42:
          shift = 69;
          break;
        case 43:
          shift = 122;
          break;
        case 44:
          shift = 197;
          break;
        case 45:
          shift = 2;
          break;
        case 46:
          shift = 108;
          break;
        case 47:
          shift = 119;
          break;
        case 48:
          shift = 159;
          break;
        case 49:
          shift = 183;
          break;
        case 50:
          shift = 202;
          break;
        case 51:
          shift = 205;
          break;
        case 52:
          shift = 107;
          break;
        case 53:
          shift = 169;
          break;
        case 54:
          shift = 157;
          break;
        case 55:
          shift = 62;
          break;
        case 56:
          shift = 137;
          break;
        case 57:
          shift = 23;
          break;
        case 58:
          shift = 27;
          break;
        case 59:
          shift = 235;
          break;
        case 60:
          shift = 101;
          break;
        case 61:
          shift = 194;
          break;
        case 62:
          shift = 63;
          break;
        case 63:
          shift = 76;
          break;
        case 64:
          shift = 208;
          break;
        case 65:
          shift = 206;
          break;
        case 66:
          shift = 49;
          break;
        case 67:
          shift = 247;
          break;
        case 68:
          shift = 160;
          break;
        case 69:
          shift = 42;
          break;
        case 70:
          shift = 179;
          break;
        case 71:
          shift = 147;
          break;
        case 72:
          shift = 55;
          break;
        case 73:
          shift = 236;
          break;
        case 74:
          shift = 204;
          break;
        case 75:
          shift = 254;
          break;
        case 76:
          shift = 109;
          break;
        case 77:
          shift = 224;
          break;
        case 78:
          shift = 188;
          break;
        case 79:
          shift = 22;
          break;
        case 80:
          shift = 171;
          break;
        case 81:
          shift = 181;
          break;
        case 82:
          shift = 116;
          break;
        case 83:
          shift = 178;
          break;
        case 84:
          shift = 30;
          break;
        case 85:
          shift = 138;
          break;
        case 86:
          shift = 231;
          break;
        case 87:
          shift = 57;
          break;
        case 88:
          shift = 239;
          break;
        case 89:
          shift = 38;
          break;
        case 90:
          shift = 60;
          break;
        case 91:
          shift = 243;
          break;
        case 92:
          shift = 185;
          break;
        case 93:
          shift = 191;
          break;
        case 94:
          shift = 152;
          break;
        case 95:
          shift = 164;
          break;
        case 96:
          shift = 165;
          break;
        case 97:
          shift = 172;
          break;
        case 98:
          shift = 253;
          break;
        case 99:
          shift = 59;
          break;
        case 100:
          shift = 233;
          break;
        case 101:
          shift = 20;
          break;
        case 102:
          shift = 10;
          break;
        case 103:
          shift = 240;
          break;
        case 104:
          shift = 251;
          break;
        case 105:
          shift = 71;
          break;
        case 106:
          shift = 196;
          break;
        case 107:
          shift = 186;
          break;
        case 108:
          shift = 104;
          break;
        case 109:
          shift = 132;
          break;
        case 110:
          shift = 232;
          break;
        case 111:
          shift = 242;
          break;
        case 112:
          shift = 34;
          break;
        case 113:
          shift = 74;
          break;
        case 114:
          shift = 33;
          break;
        case 115:
          shift = 245;
          break;
        case 116:
          shift = 14;
          break;
        case 117:
          shift = 120;
          break;
        case 118:
          shift = 207;
          break;
        case 119:
          shift = 11;
          break;
        case 120:
          shift = 167;
          break;
        case 121:
          shift = 83;
          break;
        case 122:
          shift = 32;
          break;
        case 123:
          shift = 213;
          break;
        case 124:
          shift = 136;
          break;
        case 125:
          shift = 201;
          break;
        case 126:
          shift = 80;
          break;
        case 127:
          shift = 43;
          break;
        case 128:
          shift = 244;
          break;
        case 129:
          shift = 115;
          break;
        case 130:
          shift = 96;
          break;
        case 131:
          shift = 255;
          break;
        case 132:
          shift = 216;
          break;
        case 133:
          shift = 99;
          break;
        case 134:
          shift = 131;
          break;
        case 135:
          shift = 46;
          break;
        case 136:
          shift = 174;
          break;
        case 137:
          shift = 37;
          break;
        case 138:
          shift = 192;
          break;
        case 139:
          shift = 187;
          break;
        case 140:
          shift = 200;
          break;
        case 141:
          shift = 13;
          break;
        case 142:
          shift = 105;
          break;
        case 143:
          shift = 121;
          break;
        case 144:
          shift = 129;
          break;
        case 145:
          shift = 237;
          break;
        case 146:
          shift = 140;
          break;
        case 147:
          shift = 162;
          break;
        case 148:
          shift = 39;
          break;
        case 149:
          shift = 182;
          break;
        case 150:
          shift = 95;
          break;
        case 151:
          shift = 85;
          break;
        case 152:
          shift = 1;
          break;
        case 153:
          shift = 184;
          break;
        case 154:
          shift = 0;
          break;
        case 155:
          shift = 180;
          break;
        case 156:
          shift = 21;
          break;
        case 157:
          shift = 141;
          break;
        case 158:
          shift = 249;
          break;
        case 159:
          shift = 6;
          break;
        case 160:
          shift = 36;
          break;
        case 161:
          shift = 142;
          break;
        case 162:
          shift = 223;
          break;
        case 163:
          shift = 75;
          break;
        case 164:
          shift = 230;
          break;
        case 165:
          shift = 112;
          break;
        case 166:
          shift = 12;
          break;
        case 167:
          shift = 31;
          break;
        case 168:
          shift = 86;
          break;
        case 169:
          shift = 220;
          break;
        case 170:
          shift = 47;
          break;
        case 171:
          shift = 215;
          break;
        case 172:
          shift = 193;
          break;
        case 173:
          shift = 250;
          break;
        case 174:
          shift = 229;
          break;
        case 175:
          shift = 9;
          break;
        case 176:
          shift = 82;
          break;
        case 177:
          shift = 16;
          break;
        case 178:
          shift = 225;
          break;
        case 179:
          shift = 103;
          break;
        case 180:
          shift = 26;
          break;
        case 181:
          shift = 151;
          break;
        case 182:
          shift = 123;
          break;
        case 183:
          shift = 148;
          break;
        case 184:
          shift = 41;
          break;
        case 185:
          shift = 68;
          break;
        case 186:
          shift = 61;
          break;
        case 187:
          shift = 154;
          break;
        case 188:
          shift = 158;
          break;
        case 189:
          shift = 19;
          break;
        case 190:
          shift = 73;
          break;
        case 191:
          shift = 163;
          break;
        case 192:
          shift = 133;
          break;
        case 193:
          shift = 222;
          break;
        case 194:
          shift = 203;
          break;
        case 195:
          shift = 17;
          break;
        case 196:
          shift = 219;
          break;
        case 197:
          shift = 48;
          break;
        case 198:
          shift = 18;
          break;
        case 199:
          shift = 139;
          break;
        case 200:
          shift = 241;
          break;
        case 201:
          shift = 189;
          break;
        case 202:
          shift = 93;
          break;
        case 203:
          shift = 58;
          break;
        case 204:
          shift = 94;
          break;
        case 205:
          shift = 106;
          break;
        case 206:
          shift = 7;
          break;
        case 207:
          shift = 195;
          break;
        case 208:
          shift = 4;
          break;
        case 209:
          shift = 212;
          break;
        case 210:
          shift = 92;
          break;
        case 211:
          shift = 126;
          break;
        case 212:
          shift = 113;
          break;
        case 213:
          shift = 135;
          break;
        case 214:
          shift = 144;
          break;
        case 215:
          shift = 44;
          break;
        case 216:
          shift = 218;
          break;
        case 217:
          shift = 166;
          break;
        case 218:
          shift = 78;
          break;
        case 219:
          shift = 66;
          break;
        case 220:
          shift = 211;
          break;
        case 221:
          shift = 84;
          break;
        case 222:
          shift = 3;
          break;
        case 223:
          shift = 217;
          break;
        case 224:
          shift = 150;
          break;
        case 225:
          shift = 199;
          break;
        case 226:
          shift = 130;
          break;
        case 227:
          shift = 210;
          break;
        case 228:
          shift = 8;
          break;
        case 229:
          shift = 227;
          break;
        case 230:
          shift = 134;
          break;
        case 231:
          shift = 102;
          break;
        case 232:
          shift = 125;
          break;
        case 233:
          shift = 248;
          break;
        case 234:
          shift = 40;
          break;
        case 235:
          shift = 67;
          break;
        case 236:
          shift = 45;
          break;
        case 237:
          shift = 175;
          break;
        case 238:
          shift = 28;
          break;
        case 239:
          shift = 35;
          break;
        case 240:
          shift = 221;
          break;
        case 241:
          shift = 153;
          break;
        case 242:
          shift = 168;
          break;
        case 243:
          shift = 79;
          break;
        case 244:
          shift = 90;
          break;
        case 245:
          shift = 143;
          break;
        case 246:
          shift = 25;
          break;
        case 247:
          shift = 97;
          break;
        case 248:
          shift = 81;
          break;
        case 249:
          shift = 52;
          break;
        case 250:
          shift = 77;
          break;
        case 251:
          shift = 70;
          break;
        case 252:
          shift = 209;
          break;
        case 253:
          shift = 118;
          break;
        case 254:
          shift = 50;
          break;
        default:
          shift = 65;
          break;
      }

      // Worked: salt low byte 16 with shift 65 gives -49, which wraps to 207.
      int evenKey = (salt & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Takes bits 8 to 15 of the salt, with the same wrap into 0 to 255.
      int oddKey = ((salt & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions each run their own stream. Each char is XORed with its stream key,
      // then the key becomes the decoded char XORed with the key rotated by a left shift of 5 ORed
      // with a right shift of 3, masked to a byte. Worked: key 207 gives 6624 OR 25, which is 6649
      // with low byte 249, so the next key is the decoded char XOR 249, masked to a byte.
      for (int i = 0; i < ids.length; i++) {
        if ((i % 2) == 0) {
          ids[i] ^= evenKey;
          evenKey = ((ids[i] ^ (evenKey << 5 | evenKey >>> 3)) & 0xff);
        } else {
          ids[i] ^= oddKey;
          oddKey = ((ids[i] ^ (oddKey << 5 | oddKey >>> 3)) & 0xff);
        }
      }

      // Stored in the cache slot so the next call skips decoding.
      decodedStrings[stringIndex] = new String(ids).intern();
    }

    return decodedStrings[stringIndex];
  }

  /**
   * Seven-position mask cycle for the static initializer; index 6 and any value outside 0 to 5
   * return 46.
   */
  private static int getSymbol(int index) {
    switch (index) {
      case 0:
        return 32;
      case 1:
        return 6;
      case 2:
        return 103;
      case 3:
        return 88;
      case 4:
        return 70;
      case 5:
        return 63;
      default:
        return 46;
    }
  }
}
