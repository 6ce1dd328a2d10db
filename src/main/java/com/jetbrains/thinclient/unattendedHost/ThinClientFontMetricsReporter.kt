/*
 * Publishes font metrics from this host to a remote control session. initialize ties screen
 * changes, look-and-feel and color scheme events and two registry values to updateFontMetrics,
 * which, when a registry value is on, sets a full RemoteTextRenderingProperties snapshot from
 * getTextRenderingProperties and resets sentMetricsKeys to that snapshot's keys.
 * onMisSizedTextRendering turns fonts drawn at an unexpected size into keys in
 * scheduledMetricsKeys, and a later EDT task passes them to sendMetricsIfNotYet, which measures
 * and fires only keys not yet sent. All measuring goes through captureMetrics, and registry keys,
 * font names and log text come from decodeString's cached table.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.j.d
import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import java.awt.GraphicsEnvironment as SunGraphicsEnvironment
import kotlin.math.roundToInt

/**
 * Keeps two sets of FontMetricsKey: one for what the session has already received and one for what
 * is waiting to be sent. A key found in the first set is never measured again until the next full
 * snapshot replaces that set.
 */
internal class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {

  /**
   * Runtime accessor that supplies metrics objects and per-code-point advance widths for
   * captureMetrics.
   */
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
  /**
   * Distinct, sorted X scales of all screens. It starts empty, and every later change makes
   * initialize's advise republish the full snapshot.
   */
  private val monitorScales: Property<List<Double>> = Property(emptyList())
  /**
   * Keys already published, either in the last snapshot or by sendMetricsIfNotYet. add returning
   * false is how a key is recognized as sent.
   */
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  /**
   * Filled by onMisSizedTextRendering and cleared by the deferred task only after its send has
   * finished.
   */
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    // Per-method key passed to every decodeString call in this method. toInt keeps only the low 32
    // bits of the Long.
    val stringKey = 22664807218504L.toInt()
    val display = UnattendedHostSession.isPrimaryFlag()
    // Message bus and registry listeners are tied to this nested disposable, so they are released
    // when the lifetime ends.
    val disposable = lifetime.createNestedDisposable()
    // Display change events are moved onto the EDT before the screens are rescanned.
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }
    // Reads the current screens once. Later rescans happen only through the display change
    // listener above.
    updateMonitorScales()

    monitorScales.advise(lifetime) {
      updateFontMetrics(session)
    }

    // Look-and-feel and color scheme changes both alter the fonts being measured, so each one
    // rebuilds the snapshot.
    val messageBusConnection = ApplicationManager.getApplication().messageBus.connect(disposable)
    messageBusConnection.subscribe(LafManagerListener.TOPIC, LafManagerListener {
      updateFontMetrics(session)
    })
    messageBusConnection.subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
      updateFontMetrics(session)
    })

    // Any change to either registry value rebuilds the snapshot. invokeOnEdt moves the rebuild
    // onto the EDT in case the listener is called from another thread.
    Registry.get(decodeString(-264761400 - 26597, 264761400 + 27702, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt {
          updateFontMetrics(session)
        }
      }
    }, disposable)
    Registry.get(decodeString(-264761400 - 26598, 264761400 + 24177, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt {
          updateFontMetrics(session)
        }
      }
    }, disposable)

    if (d.j() != null) return
    // Reached only when the check above returns null. It stores the opposite of the primary flag
    // that was read at the start.
    UnattendedHostSession.setSecondaryFlag(!display)
  }

  /**
   * With the secondary flag off, this returns early unless a registry value is on. In that case
   * only the three recognized family names map to UI, Editor or Monospaced, and any other family
   * is ignored. With the flag on, the family is treated as UI.
   */
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 77475640194767L.toInt()
    val display = UnattendedHostSession.isSecondaryFlag()

    if (!display && !Registry.`is`(decodeString(1274917890 - 51099, 1274786820 + 62306, stringKey), false)) {
      return
    }
    val actualFont = g.font
    val family = actualFont.family
    if (!display && family == null) {
      return
    }
    val fontType = if (display) {
      if (family!!.hashCode() == 0) return
      FontType.UI
    }
    else when (family) {
      decodeString(1274917890 - 51114, -1274917890 + 58695, stringKey) -> FontType.UI
      decodeString(1274917890 - 51112, 1274917890 - 62286, stringKey) -> FontType.Editor
      decodeString(1274917890 - 51113, -1274917890 + 47546, stringKey) -> FontType.Monospaced
      else -> {
        return
      }
    }
    // The key is built from the same fields captureMetrics fills in, so it can match a key already
    // in sentMetricsKeys. For example, a 13pt font on a 200% screen gives monitorScale 2.0.
    val key = FontMetricsKey(
      fontType = fontType,
      style = actualFont.style,
      fontSize = actualFont.size2D,
      monitorScale = g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      antiAliasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      fractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled()
    )
    // With the flag off, only a new key added to an empty set schedules a task. Three new keys
    // drawn in one EDT turn therefore produce one task that sends all three. With the flag on,
    // every newly added key schedules its own task.
    val wasEmpty = scheduledMetricsKeys.isEmpty()
    val added = scheduledMetricsKeys.add(key)
    val shouldDeferReporting = if (display) added else added && wasEmpty
    if (shouldDeferReporting) {
      SwingUtilities.invokeLater {
        // The live set is passed in and cleared afterwards, so the next new key finds the set
        // empty and schedules again.
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * Measures each key not yet in sentMetricsKeys, using the key's own scale and hints, and fires
   * the collected list once. Keys that were already sent are only debug-logged. When the primary
   * flag is false, the loop stops at the first key.
   */
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 57495566218371L.toInt()
    val display = UnattendedHostSession.isPrimaryFlag()
    val fontMetrics = mutableListOf<FontMetrics>()
    for (key in keys) {
      // The key is marked as sent before it is measured. A duplicate in a later batch therefore
      // goes to the debug branch.
      val added = sentMetricsKeys.add(key)
      if (!display) {
        if (added) {
          session.additionalFontMetrics.fire(fontMetrics)
        }
        return
      }
      if (added) {
        // UI and Monospaced fonts are derived from look-and-feel defaults with the key's style and
        // size. Editor fonts go through FontFamilyService with the scheme's regular and bold
        // sub-families, so styled variants resolve as the editor resolves them.
        val font = when (key.fontType) {
          FontType.UI -> UIManager.getFont(decodeString(1161018060 - 36027, -1161018060 + 39692, stringKey))
            .deriveFont(key.style, key.fontSize)
          FontType.Editor -> {
            val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
            FontFamilyService.getFont(
              decodeString(1161018060 - 36022, 1161018060 - 47060, stringKey),
              fontPreferences.regularSubFamily,
              fontPreferences.boldSubFamily,
              key.style,
              key.fontSize
            )
          }
          FontType.Monospaced -> UIManager.getFont(decodeString(1161018060 - 36026, 1161018060 - 39982, stringKey))
            .deriveFont(key.style, key.fontSize)
        }
        // The key's scale becomes a uniform transform, so that 1.5 gives a 1.5 × 1.5 scale and
        // widths are measured in that device space.
        val avScale = key.monitorScale.toDouble()
        val transform = AffineTransform.getScaleInstance(avScale, avScale)
        val textAAHint = key.antiAliasing.toAwtHint()
        val fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()
        val metrics = captureMetrics(key.fontType, font!!, key.style, key.fontSize, transform!!, textAAHint, fractionalMetricsHint)
        logger.info(decodeString(1161018060 - 36025, -1161018060 + 22666, stringKey) + key)
        fontMetrics.add(metrics)
      }
      else {
        logger.debug {
          decodeString(1161018060 - 36016, 1161018060 - 36308, stringKey) + key +
          decodeString(1161018060 - 36015, 1161018060 - 26514, stringKey)
        }
      }
    }
    // With the primary flag on, this fires only when at least one new metric was collected.
    if (if (display) fontMetrics.isNotEmpty() else fontMetrics.isEmpty()) {
      session.additionalFontMetrics.fire(fontMetrics)
    }
  }

  /**
   * Measures advances through a FontRenderContext built from the transform and the two hints. It
   * records widths for code points 0..127, taking all 128 when the primary flag is true and none
   * when it is false, plus one CJK ideograph and one Hangul syllable as samples of wide
   * characters. The returned key is rebuilt from the arguments, with the scale taken from
   * transform.scaleX.
   */
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any
  ): FontMetrics {
    val display = UnattendedHostSession.isPrimaryFlag()
    val editorFrc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val fontMetrics = fontMetricsAccessor.getMetrics(font, editorFrc)
    val codePointsWidths = (0..127).takeWhile { display }.map { fontMetricsAccessor.codePointWidth(fontMetrics, it) }.toFloatArray()

    // Editor fonts measure the wide samples on the fallback-aware font, because the editor family
    // itself may lack those glyphs.
    val fontForWideCharacters =
      if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font)
      else font
    val wideFontMetrics = fontMetricsAccessor.getMetrics(fontForWideCharacters, editorFrc)

    val chineseCharWidth = fontMetricsAccessor.codePointWidth(wideFontMetrics, '\u4E00'.code)
    val koreanCharWidth = fontMetricsAccessor.codePointWidth(wideFontMetrics, '\uAC00'.code)

    return FontMetrics(
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), antialiasingHint.textAntiAliasingHintToLx(),
                     fractionalMetricsHint.fractionalMetricsEnabled()),
      CharacterAdvances(codePointsWidths, chineseCharWidth, koreanCharWidth)
    )
  }

  /**
   * Reads the anti-aliasing and fractional-metrics hints for the UI and editor scopes, logs them
   * with the screen scales, and collects metrics for three font groups. Each group is collected
   * only when its font name matches an expected name; otherwise it is logged and left empty. With
   * the secondary flag on, all three groups are empty.
   */
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    val stringKey = 125837434176920L.toInt()
    val uiAAHint = AntialiasingType.getKeyForCurrentScope(false)
    val uiFMHint = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAAHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorFMHint = UISettings.getEditorFractionalMetricsHint()

    val monitorScales = monitorScales.value
    val uiAntiAliasing = uiAAHint!!.textAntiAliasingHintToLx()
    val uiFractionalMetrics = uiFMHint.fractionalMetricsEnabled()
    val display = UnattendedHostSession.isSecondaryFlag()
    val editorAntiAliasing = editorAAHint!!.textAntiAliasingHintToLx()
    val editorFractionalMetrics = editorFMHint.fractionalMetricsEnabled()
    logger.info(
      decodeString(812634000 - 12388, 812634000 - 1167, stringKey) + uiAntiAliasing +
      decodeString(812634000 - 12389, -812634000 - -12848, stringKey) + uiFractionalMetrics +
      decodeString(812634000 - 12390, -812634000 - 8338, stringKey) + editorAntiAliasing +
      decodeString(812634000 - 12391, 812634000 - 7501, stringKey) + editorFractionalMetrics +
      decodeString(812634000 - 12392, 812634000 + 362, stringKey) + monitorScales
    )

    val uiFont = UIManager.getFont(decodeString(812634000 - 12393, -812634000 - -20082, stringKey))
    val uiFontMetrics: List<FontMetrics> =
      if (display) emptyList()
      else if (uiFont.name == decodeString(812634000 - 12394, -812634000 - 11951, stringKey)) {
        // Six size and style variants, each measured at every scale. For a 13pt panel font they
        // are 14 plain, 13 bold, 13 plain, 12 plain, 11 plain and 9 plain.
        val defaultPanelFontSize = uiFont.size2D.typicallyUsedFontVariants()
        defaultPanelFontSize
          .flatMap { (fontSize, fontStyle) ->
            val deriveFont = uiFont.deriveFont(fontStyle, fontSize)
            captureMetricsForScales(monitorScales, this, editorAAHint, uiAAHint, editorFMHint, uiFMHint, FontType.UI, deriveFont!!, fontStyle, fontSize)
          }
          .also {
            logger.info(decodeString(812634000 - 12395, 812634000 - 15308, stringKey) + uiFont.name +
                        decodeString(812634000 - 12396, 812634000 - 10699, stringKey) + it.distinctBy { it.key.fontSize }.map { it.key.fontSize })
          }
      }
      else {
        logger.info(decodeString(812634000 - 12397, -812634000 - 3806, stringKey))
        emptyList()
      }

    val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val editorFontName = fontPreferences.fontFamily

    val editorFontMetrics: List<FontMetrics> =
      if (display) emptyList()
      else if (editorFontName == decodeString(812634000 - 12400, -812634000 - -13847, stringKey)) {
        // The set removes equal sizes. For example, an editor size of 13 and a panel size of 13
        // give {13, 14}.
        val panelFontSize = uiFont.size2D
        val defaultEditorFontSize = fontPreferences.getSize2D(editorFontName)
        val defaultPanelFontSizeForEditor = panelFontSize.aiPanelDefaultFontSize()
        val editorFontSizes = setOf(defaultEditorFontSize, panelFontSize, defaultPanelFontSizeForEditor)
        val regularSubFamily = fontPreferences.regularSubFamily
        val boldSubFamily = fontPreferences.boldSubFamily

        // Styles 0..3 cover plain, bold, italic and bold italic, since Font.BOLD is 1 and
        // Font.ITALIC is 2.
        val editorFonts = editorFontSizes.flatMap { fontSize ->
          (0..3).flatMap { fontStyle ->
            val editorFont = FontFamilyService.getFont(
              editorFontName,
              regularSubFamily,
              boldSubFamily,
              fontStyle,
              fontSize
            )

            captureMetricsForScales(monitorScales, this, editorAAHint, uiAAHint, editorFMHint, uiFMHint, FontType.Editor, editorFont, fontStyle, fontSize)
          }
        }

        logger.info(decodeString(812634000 - 12370, -812634000 - 1286, stringKey) + editorFontName +
                    decodeString(812634000 - 12371, 812634000 - 15145, stringKey) + editorFontSizes)
        editorFonts
      }
      else {
        logger.info(decodeString(812634000 - 12372, -812634000 - -4466, stringKey))
        emptyList()
      }

    val lafFont = UIManager.getFont(decodeString(812634000 - 12373, -812634000 - -8717, stringKey))
    val lafFontSize = lafFont.size2D
    // Only the look-and-feel font at its own size, in plain style.
    val ideFonts = if (display) emptyList() else if (lafFont.name == decodeString(812634000 - 12374, -812634000 - -8514, stringKey)) {
      val ideFonts = captureMetricsForScales(monitorScales, this, editorAAHint, uiAAHint, editorFMHint, uiFMHint, FontType.Monospaced, lafFont!!, Font.PLAIN, lafFontSize)
      logger.info(decodeString(812634000 - 12375, 812634000 + 11807, stringKey) + lafFontSize)
      ideFonts
    }
    else {
      logger.info(decodeString(812634000 - 12376, -812634000 - -7603, stringKey))
      emptyList()
    }

    // The combined list keeps the order UI, then editor, then monospaced. Its keys become
    // sentMetricsKeys in updateFontMetrics.
    val textRenderingProperties = RemoteTextRenderingProperties(
      uiAntiAliasing,
      uiFractionalMetrics,
      editorAntiAliasing,
      editorFractionalMetrics,
      uiFontMetrics + editorFontMetrics + ideFonts
    )
    return textRenderingProperties
  }

  /**
   * Multiplies by 1.1 and rounds to a whole size. For example, 13 gives 14.3 and then 14, while 12
   * gives 13.2 and then 13.
   */
  private fun Float.aiPanelDefaultFontSize(): Float {
    return (this * 1.1f).roundToInt().toFloat()
  }

  private fun Float.typicallyUsedFontVariants() =
    listOf(
      aiPanelDefaultFontSize() to Font.PLAIN,
      this to Font.BOLD,
      this to Font.PLAIN,
      this-1 to Font.PLAIN,
      this-2 to Font.PLAIN,
      this-4 to Font.PLAIN
    )

  /**
   * Maps each screen to the X scale of its default transform, then removes duplicates and sorts.
   * For example, [2.0, 1.0, 2.0] becomes [1.0, 2.0]. When the primary flag is false, the non-local
   * return leaves monitorScales unassigned.
   */
  private fun updateMonitorScales() {
    val display = UnattendedHostSession.isPrimaryFlag()
    monitorScales.value = graphicsEnvironment.screenDevices.map {
      val scale = it.defaultConfiguration.defaultTransform.scaleX
      if (!display) return
      scale
    }.distinct().sorted()
  }

  companion object {

    /**
     * For each scale, this first measures with the hints of the font's own scope: editor hints for
     * Editor fonts, UI hints otherwise. It then adds extra hint combinations when the scopes
     * differ. An Editor font whose scopes differ in both hints gets three entries per scale:
     * (editor AA, editor FM), (UI AA, UI FM) and (UI AA, editor FM). A UI font that differs only
     * in FM gets (UI AA, UI FM) and (UI AA, editor FM). Monospaced fonts get only the base entry.
     * With the secondary flag on, the list is empty.
     */
    private fun ThinClientFontMetricsReporter.captureMetricsForScales(
      scales: List<Double>,
      reporter: ThinClientFontMetricsReporter,
      editorAAHint: Any?,
      uiAAHint: Any?,
      editorFMHint: Any,
      uiFMHint: Any,
      fontType: FontType,
      font: Font,
      fontStyle: Int,
      fontSize: Float
    ) = buildList {
      val display = UnattendedHostSession.isSecondaryFlag()
      for (scale in scales) {
        val transform = AffineTransform.getScaleInstance(scale, scale)
        if (display) return@buildList
        val textAAHint = if (fontType == FontType.Editor) editorAAHint else uiAAHint
        val fractionalMetricsHint = if (fontType == FontType.Editor) editorFMHint else uiFMHint

        val metrics = reporter.captureMetrics(
          fontType, font, fontStyle, fontSize, transform!!, textAAHint!!, fractionalMetricsHint
        )
        add(metrics)

        if ((fontType != FontType.Monospaced && editorFMHint != uiFMHint) || (fontType == FontType.Editor && editorAAHint != uiAAHint)) {
          add(reporter.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAAHint!!,
                                      if (fontType == FontType.Editor) uiFMHint else editorFMHint))
        }

        if (fontType == FontType.Editor && editorAAHint != uiAAHint && editorFMHint != uiFMHint) {
          add(reporter.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAAHint!!, editorFMHint))
        }

        if (display) break
      }
    }

    /**
     * Does nothing while the gating registry value is off, which is its default. Otherwise it sets
     * the new snapshot on the session and rebuilds sentMetricsKeys from that snapshot's keys.
     * sendMetricsIfNotYet then skips everything the snapshot already holds.
     */
    private fun ThinClientFontMetricsReporter.updateFontMetrics(session: RemoteControlSession) {
      val display = UnattendedHostSession.isSecondaryFlag()
      if (Registry.`is`(decodeString(883149660 + 45605, 883149660 + 21669, 11878996354844L.toInt()), false)) {
        val textRenderingProperties = getTextRenderingProperties()
        session.textRenderingProperties.set(textRenderingProperties)
        sentMetricsKeys.clear()
        for (fontMetrics in textRenderingProperties.fontMetrics) {
          sentMetricsKeys += fontMetrics.key
          if (display) break
        }
      }
    }

    // Masked string table, unpacked once when the class is loaded
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * One cached decoded string per table slot, filled lazily by decodeString.
     */
    private val decodedStrings = arrayOfNulls<String>(45)

    /**
     * Table of 256 byte values, indexed by the low byte of an entry's first still-encoded
     * character.
     */
    private val decodeSeeds = intArrayOf(
      74, 143, 188, 47, 205, 51, 83, 228, 68, 105,
      89, 111, 213, 182, 186, 31, 176, 1, 158, 35,
      170, 198, 96, 124, 162, 10, 40, 177, 77, 204,
      202, 179, 146, 194, 93, 12, 67, 109, 219, 33,
      217, 221, 166, 79, 144, 110, 106, 232, 100, 55,
      244, 4, 72, 108, 131, 119, 209, 225, 36, 210,
      180, 226, 103, 122, 184, 148, 116, 70, 20, 192,
      200, 118, 136, 174, 3, 151, 203, 24, 245, 130,
      138, 114, 172, 99, 34, 39, 187, 88, 102, 185,
      154, 81, 85, 11, 149, 21, 252, 115, 199, 62,
      215, 59, 153, 71, 50, 191, 167, 229, 41, 214,
      60, 16, 178, 230, 135, 212, 159, 5, 216, 240,
      235, 220, 22, 234, 98, 201, 163, 218, 126, 82,
      17, 125, 175, 171, 26, 87, 18, 120, 155, 94,
      173, 133, 45, 14, 53, 19, 46, 238, 157, 28,
      160, 123, 129, 63, 189, 44, 183, 8, 58, 13,
      49, 52, 80, 42, 208, 69, 161, 25, 57, 112,
      227, 65, 107, 128, 7, 137, 56, 90, 231, 156,
      211, 95, 30, 61, 169, 38, 27, 140, 253, 101,
      6, 78, 9, 152, 224, 0, 223, 206, 236, 15,
      145, 147, 247, 117, 233, 196, 150, 91, 84, 249,
      164, 23, 132, 193, 165, 66, 239, 32, 29, 246,
      237, 139, 222, 141, 181, 127, 134, 92, 251, 86,
      255, 54, 254, 195, 48, 241, 250, 104, 242, 97,
      64, 248, 190, 168, 121, 75, 37, 207, 113, 243,
      2, 142, 197, 76, 73, 43
    )

    // Splits the length-prefixed data blocks into segments and unmasks each one
    private fun unpackStrings(): Array<String?> {
      // Walks a data string in which each segment is preceded by a character whose code is that
      // segment's length. Only the first segment's length comes from the initial segmentLength
      // instead. After the first string it switches to a second string with its own length and
      // mask key, and it stops after that second pass. count indexes the 45 slots.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var data = ""
      var length = data.length
      var segmentLength = 'F'.code
      var position = -1
      var xorKey = 101
      var secondPass = false
      while (true) {
        position++
        strings[count++] = unmaskSegment(data.substring(position, position + segmentLength), xorKey)
        position += segmentLength
        if (position < length) {
          segmentLength = data[position].code
          continue
        }
        if (secondPass) break
        data = ""
        length = data.length
        segmentLength = 2
        position = -1
        xorKey = 84
        secondPass = true
      }
      return strings
    }

    /**
     * XORs each character with xorKey XORed with one of seven masks chosen by index mod 7, then
     * interns the result. The do-while handles index 0 before it checks the size.
     */
    private fun unmaskSegment(segment: String, xorKey: Int): String {
      val chars = segment.toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 59
          1 -> 37
          2 -> 62
          3 -> 76
          4 -> 125
          5 -> 125
          else -> 97
        }
        chars[index] = (chars[index].code xor (xorKey xor mask)).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // Decodes the table entry selected by the arguments on first use and caches it
    private fun decodeString(selector: Int, mixer: Int, methodKey: Int): String {
      // The slot is the low 16 bits of selector XOR methodKey XOR a fixed constant, so every
      // caller's selectors are paired with that caller's own key.
      val index = (selector xor methodKey xor 0xffffdab7.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val seed = decodeSeeds[chars[0].code and 0xff]
        // The low byte of mixer XOR methodKey seeds the key for even positions and the next byte
        // seeds the key for odd positions. The table seed is subtracted from each, modulo 256.
        val mixed = mixer xor methodKey
        var evenKey = (mixed and 0xff) - seed
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - seed
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3, so that 0x01 becomes 0x20, then mixes in the
            // character just decoded. Each position's key therefore depends on all the earlier
            // output at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The string is interned and cached, so each slot is decoded at most once unless two
        // callers reach an empty slot at the same time.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
