// Plain stand-in for the host platform's language split helper: the module and extension info types; with no plugin model behind it, a plugin shows no modules.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

class RdLanguageSplitHelper(private val moduleType: Companion.ModuleType) {
  fun collectModulesInfo(pluginDescriptor: IdeaPluginDescriptor): Companion.ModulesInfo =
    Companion.ModulesInfo(emptyList(), emptyList())

  companion object {
    enum class ModuleType { FE, BE, COMMON }

    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      COMMON(ModuleType.entries.toSet()),
    }

    data class ExtensionInfo(
      val epName: String,
      val whereItRuns: WhereItRuns,
      val isAllowedInModule: Boolean,
      val severity: String,
      val implementationList: List<String>,
    )

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
