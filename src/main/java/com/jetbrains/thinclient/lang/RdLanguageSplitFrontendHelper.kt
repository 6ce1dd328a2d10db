/*
 * Builds one combined module report for a plugin split between a frontend and a backend by merging
 * the backend's modules info, fetched over RPC, with the frontend's own. Each module name present
 * on either side is classified by which side has it, and its extension entries are copied with a
 * flag saying whether they may run in that kind of module. Missing mandatory extensions from both
 * sides are then filtered into one list. Strings for the error message come from a small table
 * that is built once when the object initializes and decoded lazily into a cache.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

internal object RdLanguageSplitFrontendHelper {

  /**
   * Only the low 32 bits reach decodeString, through toInt().
   */
  private const val STRING_KEY = 44443415088305L

  /**
   * Cycled by index % 7 in unpackStrings, so the eighth char reuses the first value.
   */
  private val PACK_KEY = intArrayOf(4, 21, 60, 84, 111, 38, 69)

  /**
   * Filled once during object initialization; decodeString reads it by slot.
   */
  private val encodedStrings: Array<String?> = unpackStrings()
  /**
   * Per-slot cache of decoded text, the same size as the table, so any computed slot must fall in
   * 0..2.
   */
  private val decodedStrings = arrayOfNulls<String>(3)

  /**
   * Merges the backend modules info, fetched over RPC, with the modules info of the frontend plugin.
   */
  suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor, backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {

    // Suspends on the RPC call; the frontend side below is collected locally as FE.
    val backendModulesInfo = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
    val frontEndModulesInfo = RdLanguageSplitHelper(ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)

    val allModulesInfo = mutableListOf<ModuleInfo>()
    val commonModuleExtensions = mutableListOf<ExtensionInfo>()

    // associateBy keeps the last module when names repeat, so duplicates collapse to one entry.
    val backendModulesMap : Map<String, RdLanguageSplitHelper.Companion.ModuleInfo> = backendModulesInfo.modules.associateBy { it.moduleName }
    val frontendModulesMap : Map<String, RdLanguageSplitHelper.Companion.ModuleInfo> = frontEndModulesInfo.modules.associateBy { it.moduleName }

    // Adding the two key sets gives each name once, backend names first.
    for (moduleName in (backendModulesMap.keys + frontendModulesMap.keys)) {
      val moduleType: ModuleType = when {
        backendModulesMap.containsKey(moduleName) && frontendModulesMap.containsKey(moduleName) -> ModuleType.COMMON
        backendModulesMap.containsKey(moduleName) -> ModuleType.BE
        frontendModulesMap.containsKey(moduleName) -> ModuleType.FE
        else -> error(decodeString(906480120 + 7252, -906480120 - 4274, STRING_KEY.toInt()) + moduleName + decodeString(906480120 + 7253, 906480120 - 18195, STRING_KEY.toInt()))
      }

      // Prefers the backend entry; the `!!` cannot fail because the name came from one of the two
      // maps.
      val referenceModule = backendModulesMap[moduleName] ?: frontendModulesMap[moduleName] !!

      // Collect Extensions
      val extensions : MutableList<ExtensionInfo> = referenceModule.extensions.map { ExtensionInfo(it.epName, it.whereItRuns, it.whereItRuns.allowedTypes.contains(moduleType), it.severity, it.implementationList) }.toMutableList()
      allModulesInfo.add(ModuleInfo(referenceModule.moduleName, moduleType, extensions))
    }

    val backendMissingExtensions = backendModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
    val frontendMissingExtensions = frontEndModulesInfo.missingMandatoryExtensions.associateBy { it.epName }
    for (epName in (backendMissingExtensions.keys + frontendMissingExtensions.keys)) {
      val missingExtension = backendMissingExtensions[epName] ?: frontendMissingExtensions[epName] !!
      // A non-COMMON extension is reported when either side misses it.
      if (missingExtension.whereItRuns != WhereItRuns.COMMON) {
        commonModuleExtensions.add(missingExtension)
      } else {
        // A COMMON extension is reported only when both sides miss it.
        if (backendMissingExtensions.containsKey(epName) && frontendMissingExtensions.containsKey(epName)) {
          commonModuleExtensions.add(missingExtension)
        }
      }
    }
    return ModulesInfo(allModulesInfo, commonModuleExtensions)
  }

  // Splits the packed table into length-prefixed chunks and unmasks each of them.
  private fun unpackStrings(): Array<String?> {
    val packed = ""
    val strings = arrayOfNulls<String>(3)
    var count = 0
    var chunkLength = 8
    // Starts at -1 because the loop increments before reading; on later passes that increment
    // steps past the length char.
    var offset = -1
    while (true) {
      offset++
      val chars = packed.substring(offset, offset + chunkLength).toCharArray()
      var index = 0
      // every char is masked with 58 and a repeating seven-value key
      do {
        // Example: at index 9 the key value is PACK_KEY[2] = 60, and 58 xor 60 = 6 is the mask.
        chars[index] = (chars[index].code xor (58 xor PACK_KEY[index % 7])).toChar()
        index++
      } while (index < chars.size)
      strings[count++] = String(chars).intern()
      offset += chunkLength
      if (offset >= packed.length) {
        return strings
      }
      // The char right after a chunk holds the next chunk's length.
      chunkLength = packed[offset].code
    }
  }

  // Decodes a table entry once and caches the result.
  private fun decodeString(index: Int, salt: Int, key: Int): String {
    // Keeps only the low 16 bits of the mixed value as the table slot.
    val slot = (index xor key xor 0xffffeafd.toInt()) and 0xffff
    decodedStrings[slot]?.let { return it }
    val chars = encodedStrings[slot]!!.toCharArray()
    // The first char's low byte picks a seed that shifts both starting keys.
    val seed = DECODE_TABLE[chars[0].code and 0xff]
    val mixed = salt xor key
    // Wraps into 0..255, e.g. low byte 10 with seed 20 gives -10 + 256 = 246.
    var evenKey = (mixed and 0xff) - seed
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - seed
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even and odd positions use separate keys; after each char its key is rotated right by 3
    // within 8 bits and xored with the decoded char, so every char depends on earlier ones of the
    // same parity.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      } else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    // Later calls for this slot return the cached value at the earlier check.
    decodedStrings[slot] = decoded
    return decoded
  }

  /**
   * 256 entries, one per byte value. Declared after encodedStrings, so it is initialized last;
   * only decodeString reads it, after initialization has finished.
   */
  private val DECODE_TABLE = intArrayOf(
    191, 43, 91, 152, 254, 84, 183, 187, 154, 198,
    181, 200, 47, 179, 108, 169, 55, 177, 226, 89,
    164, 36, 146, 172, 255, 129, 106, 145, 94, 71,
    51, 189, 234, 34, 17, 88, 149, 167, 232, 221,
    54, 217, 186, 197, 70, 2, 42, 15, 123, 10,
    208, 95, 142, 115, 44, 60, 8, 98, 236, 6,
    78, 247, 107, 104, 13, 27, 53, 5, 132, 67,
    220, 50, 235, 151, 61, 116, 163, 216, 182, 103,
    240, 82, 224, 0, 96, 28, 87, 237, 100, 138,
    1, 150, 35, 199, 37, 41, 196, 83, 253, 130,
    101, 195, 180, 39, 194, 111, 201, 209, 119, 75,
    33, 227, 192, 121, 147, 124, 93, 141, 184, 211,
    218, 239, 165, 69, 102, 64, 233, 228, 134, 135,
    210, 243, 144, 21, 97, 80, 38, 92, 139, 244,
    112, 245, 65, 3, 136, 58, 79, 127, 206, 161,
    214, 62, 248, 109, 113, 219, 176, 4, 229, 16,
    175, 23, 20, 190, 128, 22, 207, 26, 40, 166,
    158, 117, 122, 56, 173, 63, 57, 133, 46, 32,
    30, 86, 215, 19, 205, 66, 162, 140, 74, 143,
    73, 126, 156, 153, 49, 45, 231, 193, 238, 212,
    59, 18, 178, 252, 246, 77, 171, 14, 118, 213,
    155, 72, 225, 114, 203, 131, 99, 12, 90, 204,
    11, 250, 242, 110, 230, 81, 223, 160, 159, 120,
    9, 168, 188, 105, 251, 202, 137, 85, 52, 29,
    185, 76, 68, 249, 24, 241, 7, 25, 222, 148,
    31, 125, 157, 174, 48, 170
  )
}
