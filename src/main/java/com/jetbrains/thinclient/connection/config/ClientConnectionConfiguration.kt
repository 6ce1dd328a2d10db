/*
 * Holds the thin client's connection settings as registry-backed entries, each built from two
 * bundle messages, a registry key and a default, with the key texts taken from a string array
 * decoded once when the object initializes. Members of ConnectionConfigurationDefinition not
 * written here are delegated to ConnectionConfiguration, whose entries lead allConfigurations.
 * Setters route to overrideValue on the matching entry. A private overridesAllowed flag, read
 * through getOverridesAllowed and isOverrideBlocked, decides how many entries allowOverrideValues
 * and resetOverrideValues walk.
 */
package com.jetbrains.thinclient.connection.config

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.state.ControlState
import com.intellij.platform.split.connection.impl.config.ConnectionConfiguration
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationDefinition
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationDurationRegistryEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationIntRegistryEntry
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import org.jetbrains.annotations.ApiStatus
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Property initializers run in declaration order, so strings must stay above every entry that
 * indexes it.
 */
object ClientConnectionConfiguration : ClientConnectionConfigurationDefinition, ConnectionConfigurationDefinition
    by ConnectionConfiguration {

  // Bundle keys and registry keys, stored encoded and decoded once on initialization
  private val strings: Array<String> = decodeStrings()

  // Entry n reads strings[3n] and strings[3n+1] as bundle keys and strings[3n+2] as the registry
  // key; seven entries need 21 strings. The default is 86400 seconds (one day) when running from
  // sources, else 120 seconds (two minutes).
  override val initialConnectionTimeout: ConnectionConfigurationDurationRegistryEntry = ConnectionConfigurationDurationRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[0]),
    PlatformFrontendSplitBundle.message(strings[1]),
    strings[2],
    (if (PluginManagerCore.isRunningFromSources()) 1.toDuration(DurationUnit.DAYS) else 2.toDuration(DurationUnit.MINUTES)).toInt(DurationUnit.SECONDS)
  )

  override val delayBetweenConnectionRetry: ConnectionConfigurationDurationRegistryEntry = ConnectionConfigurationDurationRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[3]),
    PlatformFrontendSplitBundle.message(strings[4]),
    strings[5],
    4
  )

  override val codeWithMeConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry = ConnectionConfigurationIntRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[6]),
    PlatformFrontendSplitBundle.message(strings[7]),
    strings[8],
    5
  )

  override val remoteDevConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry = ConnectionConfigurationIntRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[9]),
    PlatformFrontendSplitBundle.message(strings[10]),
    strings[11],
    -1
  )

  override val diagnosticServicePingInterval: ConnectionConfigurationDurationRegistryEntry = ConnectionConfigurationDurationRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[12]),
    PlatformFrontendSplitBundle.message(strings[13]),
    strings[14],
    1
  )

  override val diagnosticServiceIdleTimeout: ConnectionConfigurationDurationRegistryEntry = ConnectionConfigurationDurationRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[15]),
    PlatformFrontendSplitBundle.message(strings[16]),
    strings[17],
    5
  )

  override val diagnosticServiceStaleNetworkLatencyValueTimeout: ConnectionConfigurationDurationRegistryEntry = ConnectionConfigurationDurationRegistryEntry(
    PlatformFrontendSplitBundle.message(strings[18]),
    PlatformFrontendSplitBundle.message(strings[19]),
    strings[20],
    5
  )

  // The boolean only chooses which entry is returned; nothing is read or overridden here.
  fun getConnectionRetriesLimit(isRemoteDev: Boolean): ConnectionConfigurationIntRegistryEntry = if (isRemoteDev)
    remoteDevConnectionRetriesLimit
  else
    codeWithMeConnectionRetriesLimit

  @ApiStatus.Internal
  override fun setDelayBetweenConnectionRetries(duration: Duration) {
    delayBetweenConnectionRetry.overrideValue(duration)
  }

  @ApiStatus.Internal
  override fun setRemoteDevConnectionRetriesLimit(limit: Int) {
    remoteDevConnectionRetriesLimit.overrideValue(limit)
  }

  @ApiStatus.Internal
  override fun setCodeWithMeConnectionRetriesLimit(limit: Int) {
    codeWithMeConnectionRetriesLimit.overrideValue(limit)
  }

  override fun setDiagnosticServicePingInterval(duration: Duration) {
    diagnosticServicePingInterval.overrideValue(duration)
  }

  override fun setDiagnosticServiceIdleTimeout(duration: Duration) {
    diagnosticServiceIdleTimeout.overrideValue(duration)
  }

  @ApiStatus.Internal
  fun allowOverrideValues(allowOverride: Boolean) {
    // Read once before the loop, so changes to the flag during the loop do not affect how many
    // entries are processed.
    val isUnderTests = isOverrideBlocked()
    for (configurationEntry in allConfigurations) {
      configurationEntry.allowOverrideValue(allowOverride)
      // Only the first entry is processed when isOverrideBlocked() is false
      if (!isUnderTests) break
    }
    // The flag is only rewritten when ControlState.current() is null, and it is set to the
    // opposite of the value read before the loop.
    if (ControlState.current() == null) {
      setOverridesAllowed(!isUnderTests)
    }
  }

  @ApiStatus.Internal
  fun resetOverrideValues() {
    // Read once, so the loop's early exit depends on the flag as it was on entry.
    val allowed = getOverridesAllowed()
    for (configurationEntry in allConfigurations) {
      // Runs before any check, so the first entry is always cleared when the array is non-empty.
      configurationEntry.overrideValue(null)
      // Only the first entry is reset when getOverridesAllowed() is true
      if (allowed) return
      if (!allowed) continue
      ControlState.update(IntArray(2))
      break
    }
  }

  // Initialized after the entries above it, which are already built; ConnectionConfiguration's
  // entries come first, so "first entry" in the loops means its first entry whenever it has any.
  val allConfigurations: Array<ConnectionConfigurationEntry<*>> = ConnectionConfiguration.allConfigurations +
      arrayOf(
        delayBetweenConnectionRetry,
        remoteDevConnectionRetriesLimit,
        codeWithMeConnectionRetriesLimit,
        diagnosticServicePingInterval, diagnosticServiceIdleTimeout
      )

  // Starts false, so isOverrideBlocked returns true until setOverridesAllowed(true) is called.
  private var overridesAllowed = false

  @JvmStatic
  fun setOverridesAllowed(value: Boolean) {
    overridesAllowed = value
  }

  @JvmStatic
  fun getOverridesAllowed() = overridesAllowed

  @JvmStatic
  fun isOverrideBlocked(): Boolean = !overridesAllowed

  private fun decodeStrings(): Array<String> {
    // Capacity 21 matches the seven entries times three strings each.
    val result = ArrayList<String>(21)
    decodeSegments("", '>'.code, 24, result)
    decodeSegments("", 'M'.code, 93, result)
    return result.toTypedArray()
  }

  // Each segment is XOR-encoded; the character after a segment holds the length of the next one
  private fun decodeSegments(data: String, firstLength: Int, key: Int, out: MutableList<String>) {
    // The mask repeats every seven characters, and each character is combined with key xor mask[i
    // % 7].
    val mask = intArrayOf(16, 88, 106, 90, 91, 103, 61)
    var length = firstLength
    // Starting at -1 lets the increment at the top of the loop give 0 for the first segment and
    // skip the length character before each later one; with firstLength 5, segment one is [0, 5),
    // the length is read at 5 and segment two starts at 6.
    var index = -1
    while (true) {
      index++
      val chars = data.substring(index, index + length).toCharArray()
      for (i in chars.indices) {
        // For example, with key 24 at i = 0, 24 xor 16 gives 8, so code 65 becomes 73.
        chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
      }
      out.add(String(chars).intern())
      index += length
      // Ends once the segment reaches or passes the data's end, so no length character is read
      // past the last segment.
      if (index >= data.length) return
      length = data[index].code
    }
  }
}
