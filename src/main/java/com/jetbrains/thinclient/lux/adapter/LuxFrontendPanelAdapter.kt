/*
 * Connects a Swing panel to its remote LxPanel model in both directions. Host-side properties such
 * as sizes, cursor, local components and graphics configuration are pushed into the panel.
 * Panel-side changes such as size, position, visibility and graphics configuration are written
 * back to the model. A LuxRenderer draws the model's graphics into the panel, and it is refreshed
 * whenever the panel becomes showing, becomes visible or changes graphics configuration.
 * Everything registered here is tied to the constructor's lifetime, and signal listeners are told
 * about every value received or sent.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.protocol.transport.stats.TransportStatisticsData
import com.intellij.platform.split.connection.protocol.wire.WireStatsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.bracketIfAlive
import com.jetbrains.rd.util.lifetime.coroutineScope
import com.jetbrains.rd.util.lifetime.executeIfAlive
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LuxFrontendPanelAdapter(
    private val lifetime: Lifetime,
    private val panel: LuxFrontendPanel,
    private val model: LxPanel,
) {
    private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
    /**
     * A second logger whose category is a prefix plus the class name; traceThrowable uses it to
     * record a stack trace at each outbound model update, and only when that category has trace
     * enabled.
     */
    private val paranoidLogger = Logger.getInstance(decryptString(284028690 - 35019, 284028690 - 43888, 41695826490676L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

    /**
     * Looked up again on every access rather than cached.
     */
    private val clientService: LuxClientService
        get() = LuxClientService.getInstance()

    /**
     * Registry value holding the merge delay for resize pushes; the listener registered in init
     * keeps resizingQueue in step with later edits of it.
     */
    private val resizingTimespan = Registry.get(decryptString(284028690 - 35021, -284028690 + 57921, 41695826490676L.toInt()))
    /**
     * The queue starts active and is not bound to any particular component's showing state, so
     * merged resize updates run even when the panel is hidden.
     */
    private val resizingQueue = MergingUpdateQueue(decryptString(284028690 - 35022, -284028690 + 43006, 41695826490676L.toInt()), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)

    private val renderer = LuxRenderer(lifetime, panel, model.graphics)

    /**
     * Called in insertion order, on whatever thread delivers or sends the value: signalReceived
     * for values coming from the model, signalSent for values the panel writes to it.
     */
    val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()

    private fun notifyListenersReceived(name: String, value: Any?) {
        for (listener in signalListeners) {
            listener.signalReceived(name, value)
        }
    }

    private fun notifyListenersSent(name: String, value: Any?) {
        for (listener in signalListeners) {
            listener.signalSent(name, value)
        }
    }

    /**
     * The listener is registered on the renderer and removed again when the given lifetime ends.
     */
    fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
        renderer.listeners.addUnique(lifetime, listener)
    }

    init {
        // Revalidation makes the panel's layout parent see the new limit; maximumSize below
        // follows the same path.
        model.minimumSize.advise(lifetime) { size ->
            val salt = 35912645736012L.toInt()
            if (logger.isTraceEnabled) logger.trace(decryptString(-1870762110 - 51816, 1870762110 + 34795, salt) + size + decryptString(-1870762110 - 51799, -1870762110 - 41912, salt) + model.location)
            notifyListenersReceived(decryptString(-1870762110 - 51817, 1870762110 + 42460, salt), size)
            panel.minimumSize = fromLx(size)
            panel.revalidate()
        }

        model.maximumSize.advise(lifetime) { size ->
            val salt = 100342632202135L.toInt()
            if (logger.isTraceEnabled) logger.trace(decryptString(-688772850 + 50102, -688772850 + 23534, salt) + size + decryptString(-688772850 + 50146, -688772850 + 22787, salt) + model.location)
            notifyListenersReceived(decryptString(-688772850 + 50103, -688772850 + 24581, salt), size)
            panel.maximumSize = fromLx(size)
            panel.revalidate()
        }

        // Unlike the min/max handlers, this one also repaints, because the preferred size may
        // change how the panel is drawn and not only how it is laid out.
        model.preferredSize.advise(lifetime) { size ->
            val salt = 135476723070171L.toInt()
            if (logger.isTraceEnabled) logger.trace(decryptString(569630220 + 35198, -569630220 - 22597, salt) + size + decryptString(569630220 + 35248, 569630220 + 11089, salt) + model.location)
            notifyListenersReceived(decryptString(569630220 + 35199, 569630220 + 37297, salt), size)
            panel.preferredSize = fromLx(size)
            panel.revalidate()
            panel.repaint()

            // For a window model, pack resizes the enclosing window to the new preferred size, and
            // fitToScreen then clamps the bounds so a large preferred size cannot push the window
            // past the screen edges.
            if (model is LxWindow) {
                val windowAncestor = SwingUtilities.windowForComponent(panel)
                if (windowAncestor != null) {
                    windowAncestor.pack()
                    val bounds = windowAncestor.bounds
                    ScreenUtil.fitToScreen(bounds)
                    windowAncestor.bounds = bounds
                }
            }
        }

        model.cursor.advise(lifetime) { cursor ->
            notifyListenersReceived(decryptString(1060880580 - 42488, 1060880580 - 44810, 63918764149139L.toInt()), cursor)
            UIUtil.setCursor(panel, fromLx(cursor))
        }

        panel.addComponentListener(LuxPanelResizeListener(panel))
        panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

        // The nested disposable removes this listener when the lifetime ends.
        resizingTimespan.addListener(object : RegistryValueListener {
            override fun afterValueChanged(value: RegistryValue) {
                resizingQueue.setMergingTimeSpan(value.asInteger())
            }
        }, lifetime.createNestedDisposable())

        // Each local component gets its own nested lifetime; when the component leaves the model,
        // that lifetime ends and its bindings, including its place in the panel, are undone.
        model.localComponents.view(lifetime) { lt, _, lcModel ->
            bindLocalComponent(lt, lcModel)
        }

        // Only a SHOWING_CHANGED event that leaves the panel actually showing refreshes the
        // renderer; becoming hidden and other hierarchy changes are ignored.
        panel.addHierarchyListener { event ->
            val showing = (event.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong()) != 0L

            if (!showing)
                return@addHierarchyListener

            if (!panel.isShowing)
                return@addHierarchyListener

            updateRenderer()
        }

        panel.addPropertyChangeListener(decryptString(284028690 - 35015, -284028690 + 43118, 41695826490676L.toInt())) { e ->
            val gc = e.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
            val value = gc.toModel()

            if (logger.isTraceEnabled) {
                val salt = 93565429259965L.toInt()
                logger.trace(decryptString(-433317420 + 46098, -433317420 + 53305, salt) + model + decryptString(-433317420 + 46099, 433317420 - 32187, salt) + value)
            }

            model.graphicsConfiguration.set(value)
        }

        // Re-reports the panel's graphics configuration whenever the display setup changes
        addDisplayChangeListener(lifetime) {
            UIUtil.invokeLaterIfNeeded {
                // This runs on the EDT. If the panel currently has no graphics configuration, for
                // example when it is not displayable, nothing is sent.
                val config = (panel.graphicsConfiguration ?: return@invokeLaterIfNeeded).toModel()
                if (logger.isTraceEnabled) {
                    val salt = 12758465698052L.toInt()
                    logger.trace(decryptString(-1882165200 + 6717, -1882165200 + 29240, salt) + model + decryptString(-1882165200 + 6716, -1882165200 + 20966, salt) + config)
                }

                model.graphicsConfiguration.set(config)
            }
        }

        // Fires for configurations set from either side, so the renderer is refreshed whether the
        // host or this panel changed it.
        model.graphicsConfiguration.advise(lifetime) {
            updateRenderer()
        }
    }

    /**
     * Mirrors one host-described local component into the panel. It uses the first registered
     * binder that accepts the model; if none does, nothing is bound or added.
     */
    private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
        val salt = 83585540496809L.toInt()
        if (logger.isTraceEnabled) logger.trace(decryptString(1181989260 - 27319, 1181989260 - 45939, salt) + lcModel::class.simpleName + decryptString(1181989260 - 27322, 1181989260 - 21449, salt) + model.location)
        notifyListenersReceived(decryptString(1181989260 - 27321, 1181989260 - 38917, salt), lcModel)
        val uiComponent = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.firstOrNull { it.accept(lcModel) } ?: return
        val component = uiComponent.bind(lifetime, lcModel, panel)

        lcModel.bounds.advise(lifetime) { bounds: LxRect ->
            val boundsSalt = 110217743128222L.toInt()
            if (logger.isTraceEnabled) logger.trace(decryptString(292417170 - 59596, 292417170 - 57006, boundsSalt) + bounds + decryptString(292417170 - 59545, 292417170 - 33658, boundsSalt) + lcModel.location)
            // The signal name includes the component's location, so listeners can tell apart
            // bounds updates for different local components.
            notifyListenersReceived(decryptString(292417170 - 59577, -292417170 + 28767, boundsSalt) + lcModel.location + decryptString(292417170 - 59578, 292417170 - 47680, boundsSalt), bounds)
            component.bounds = fromLx(bounds)
            component.revalidate()
        }

        lcModel.visible.advise(lifetime) { v ->
            val visibilitySalt = 128503415750339L.toInt()
            if (logger.isTraceEnabled) logger.trace(decryptString(-2005764210 + 30200, 2005764210 - 34422, visibilitySalt) + v + decryptString(-2005764210 + 30230, -2005764210 + 2999, visibilitySalt) + lcModel.location)
            notifyListenersReceived(decryptString(-2005764210 + 30201, 2005764210 - 9149, visibilitySalt) + lcModel.location + decryptString(-2005764210 + 30194, -2005764210 + 19860, visibilitySalt), v)
            component.isVisible = v
        }

        // Adds the component now if the lifetime is still alive, and removes it from the panel
        // when the lifetime ends.
        lifetime.bracketIfAlive({
            panel.add(component)
        }, {
            panel.remove(component)
        })
    }

    /**
     * When showing, the renderer is refreshed before the model's visible flag is set; hiding only
     * updates the flag.
     */
    fun setVisible(v: Boolean) {
        val salt = 132362861047175L.toInt()
        if (logger.isTraceEnabled) logger.trace(decryptString(558882480 + 24654, 558882480 + 25827, salt) + model.visible.valueOrNull + decryptString(558882480 + 24655, -558882480 - 35654, salt) + v + decryptString(558882480 + 24624, 558882480 + 29009, salt) + model.location)
        paranoidLogger.traceThrowable()
        notifyListenersSent(decryptString(558882480 + 24625, 558882480 + 28313, salt), v)

        if (v)
            updateRenderer()

        model.visible.set(v)
    }

    /**
     * Stays null until enableStatisticsGathering succeeds.
     */
    var statisticsData: TransportStatisticsData? = null
        private set

    fun enableStatisticsGathering() {
        // Throws IllegalArgumentException unless wire statistics exist and are in per-entity mode.
        // That check is what makes the !! below expected to hold.
        require(clientService.wireStats?.statsMode == WireStatsMode.PerEntity) {
            decryptString(593091750 + 31175, -593091750 - 38625, 123876039853320L.toInt())
        }
        statisticsData = clientService.wireStats!!.addCumulativeEntity(model.rdid)
    }

    /**
     * AWT's locationOnScreen throws when the panel is not showing, so this must only be called
     * while the panel is on screen.
     */
    fun updatePositionForModel() {
        val salt = 49437189373010L.toInt()
        val p = panel.locationOnScreen
        notifyListenersSent(decryptString(2115731940 + 44370, 2115731940 + 50096, salt), p!!.toLx())
        if (logger.isTraceEnabled) logger.trace(decryptString(2115731940 + 44365, 2115731940 + 54011, salt) + model.position.valueOrNull + decryptString(2115731940 + 44364, 2115731940 + 62217, salt) + p.toLx() + decryptString(2115731940 + 44369, 2115731940 + 49136, salt) + model.location)
        paranoidLogger.traceThrowable()
        model.position.set(p.toLx())
    }

    /**
     * Pushes the panel size to the model. An unchanged size is skipped. The very first size (model
     * size still null) is sent at once. Later sizes go through the merging queue when the registry
     * delay is non-zero; for example, a delay of 300 turns a drag that fires dozens of resize
     * events into a few pushes. A delay of 0 sends each size directly. A frontend-laid-out panel
     * that is not yet visible is first made visible.
     */
    fun updateSizeForModel() {
        val size = panel.size
        if (size.toLx() == model.size.valueOrNull) {
            return
        }
        val isFirstSetInitiatedByFrontend = model.size.valueOrNull == null
        if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
            setVisible(true)
        }
        if (isFirstSetInitiatedByFrontend) {
            doUpdateSizeForModel()
            return
        }

        val timespan = resizingTimespan.asInteger()
        if (timespan != 0) {
            resizingQueue.queue(ResizeUpdate())
        } else {
            doUpdateSizeForModel()
        }
    }

    /**
     * An unset visible property reads as false.
     */
    val isVisible: Boolean
        get() = model.visible.valueOrDefault(false)

    /**
     * Reads panel.size at run time, so a delayed update sends the newest size, not the size at
     * queue time. A width or height of 0 or 1, e.g. 1x500, is never sent.
     */
    private fun doUpdateSizeForModel() {
        val salt = 42169948859293L.toInt()
        val size = panel.size
        if (size.width <= 1) return
        if (size.height <= 1) return
        notifyListenersSent(decryptString(1959889710 + 44495, 1959889710 + 46339, salt), size.toLx())
        if (logger.isTraceEnabled) logger.trace(decryptString(1959889710 + 44484, -1959889710 - 46753, salt) + model.size.valueOrNull + decryptString(1959889710 + 44497, 1959889710 + 55284, salt) + size.toLx() + decryptString(1959889710 + 44492, 1959889710 + 51949, salt) + model.location)
        paranoidLogger.traceThrowable()
        model.size.set(size.toLx())
    }

    /**
     * Each instance has its own identity object, so without canEat no two updates would be equal;
     * canEat lets pending resize updates collapse into one.
     */
    private inner class ResizeUpdate : Update(Any()) {
        override fun run() {
            // Runs on the EDT under any modality, so the size is still pushed while a modal dialog
            // is open, and the job is cancelled when the lifetime ends.
            launchOnEDT {
                doUpdateSizeForModel()
            }
        }

        override fun canEat(update: Update): Boolean = update is ResizeUpdate
    }

    /**
     * Does nothing once the lifetime has ended, so late events never reach a renderer whose
     * resources are gone.
     */
    fun updateRenderer() {
        lifetime.executeIfAlive {
            renderer.updateRenderer()
        }
    }

    /**
     * Assumes Swing hands over a Graphics2D; any other Graphics would cause a ClassCastException.
     */
    fun paintComponent(g: Graphics) {
        renderer.draw(g as Graphics2D)
    }

    /**
     * Logging a fresh Throwable records the caller's stack, showing which code path caused the
     * model update.
     */
    private fun Logger.traceThrowable() =
        if (this.isTraceEnabled) {
            this.trace(Throwable())
        } else {}

    /**
     * The coroutine belongs to the lifetime's scope, so it is cancelled when the lifetime ends.
     * ModalityState.any lets it run even inside modal loops.
     */
    protected fun launchOnEDT(runnable: () -> Unit): Job =
        lifetime.coroutineScope.launch(
            context = Dispatchers.EDT + ModalityState.any().asContextElement()) {
                runnable()
        }

    /**
     * Asks the host to repaint. Only a success handler is attached, so the callback runs after the
     * host reports success. Depending on a registry flag, it is posted to the EDT via invokeLater
     * or run directly on the thread that delivers the result.
     */
    internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
        val salt = 8077036538880L.toInt()
        notifyListenersSent(decryptString(-1796969700 + 13392, -1796969700 + 36753, salt), null)
        if (logger.isTraceEnabled) logger.trace(decryptString(-1796969700 + 13391, 1796969700 - 20381, salt) + model.location)
        paranoidLogger.traceThrowable()
        model.requestRepaint.startAndAdviseSuccess(Unit, {
            val finishSalt = 102470749415859L.toInt()
            if (logger.isTraceEnabled) logger.trace(decryptString(1419619170 + 36751, -1419619170 - 26963, finishSalt) + model.location)
            if (repaintFinishCb != null) {
                if (Registry.`is`(decryptString(1419619170 + 36752, -1419619170 - 48772, finishSalt))) {
                    SwingUtilities.invokeLater {
                        repaintFinishCb()
                    }
                } else {
                    repaintFinishCb()
                }
            }
        })
    }

    /**
     * Taken directly from the renderer on each read.
     */
    internal val bitmapSizeInBytes: Long
        get() = renderer.bitmapSizeInBytes

    override fun toString() = "${this::class.simpleName}${decryptString(-186119400 - 5642, -186119400 - 8730, 110934524143204L.toInt())}${panel.luxId}"

    private companion object {
        /**
         * 256 entries, indexed by the low byte of an entry's first character to choose the key
         * offset in decryptString.
         */
        private val SUBSTITUTION_TABLE = intArrayOf(
            203, 249, 113, 3, 147, 190, 16, 81, 50, 199, 6, 121, 223, 163, 252, 226,
            218, 29, 18, 101, 189, 58, 119, 202, 103, 187, 208, 118, 26, 241, 169, 153,
            175, 213, 31, 48, 127, 73, 156, 35, 122, 60, 161, 168, 185, 68, 77, 85,
            100, 154, 133, 237, 164, 15, 172, 97, 52, 207, 99, 51, 9, 106, 90, 243,
            165, 80, 89, 141, 209, 135, 126, 229, 251, 198, 63, 146, 139, 108, 233, 71,
            244, 83, 82, 224, 174, 23, 111, 206, 13, 14, 137, 17, 78, 46, 246, 192,
            186, 138, 109, 228, 24, 27, 1, 22, 230, 95, 56, 145, 66, 0, 10, 123,
            64, 148, 130, 144, 177, 240, 87, 76, 110, 94, 45, 132, 248, 75, 149, 235,
            129, 150, 104, 65, 220, 7, 160, 211, 131, 47, 117, 238, 8, 201, 105, 176,
            205, 196, 216, 49, 204, 54, 5, 34, 170, 96, 98, 33, 221, 44, 197, 232,
            32, 247, 40, 166, 53, 245, 182, 86, 142, 55, 242, 179, 180, 151, 255, 184,
            20, 79, 152, 210, 254, 219, 62, 12, 41, 157, 74, 30, 69, 183, 115, 195,
            57, 88, 128, 143, 136, 162, 21, 214, 37, 114, 92, 25, 178, 250, 225, 217,
            124, 112, 222, 11, 155, 159, 2, 158, 173, 67, 188, 36, 236, 70, 227, 59,
            125, 84, 181, 200, 234, 120, 42, 116, 93, 72, 43, 4, 193, 102, 28, 253,
            140, 231, 91, 194, 39, 134, 239, 171, 107, 212, 19, 191, 38, 61, 167, 215,
        )

        /**
         * Parallel arrays of 55 slots: encoded entries, and the decoded form filled lazily at the
         * same index.
         */
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        // Unpacks two length-prefixed segments of encoded strings into the string table
        init {
            val strings = arrayOfNulls<String>(55)
            var count = 0
            var data = ""
            var length = data.length
            var pieceLength = 8
            var position = -1
            var segmentKey = 102
            var secondSegment = false
            while (true) {
                position++
                val piece = data.substring(position, position + pieceLength)
                strings[count++] = decodePiece(piece, segmentKey)
                position += pieceLength
                if (position < length) {
                    pieceLength = data[position].code
                    continue
                }
                if (secondSegment) break
                data = ""
                length = data.length
                pieceLength = 29
                position = -1
                segmentKey = 96
                secondSegment = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(55)
        }

        /**
         * XORs each character with segmentKey combined with one of seven masks picked by position
         * modulo 7, so the mask pattern repeats every seven characters. Interning lets equal
         * results share one instance.
         */
        private fun decodePiece(piece: String, segmentKey: Int): String {
            val chars = piece.toCharArray()
            for (j in chars.indices) {
                val mask = when (j % 7) {
                    0 -> 64
                    1 -> 61
                    2 -> 7
                    3 -> 4
                    4 -> 49
                    5 -> 98
                    else -> 56
                }
                chars[j] = (chars[j].code xor (segmentKey xor mask)).toChar()
            }
            return String(chars).intern()
        }

        // Decodes an entry of the string table on first use and caches the result
        fun decryptString(id: Int, seed: Int, salt: Int): String {
            // The index mixes id, salt and a constant, keeping 16 bits; it must land inside the
            // 55-slot tables.
            val index = (id xor salt xor 0x5377) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                val shift = SUBSTITUTION_TABLE[chars[0].code and 0xff]
                val mixed = seed xor salt
                // Both keys are one byte minus the table offset, wrapped into 0..255; e.g. a byte
                // of 10 with offset 20 gives -10, which becomes 246.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys. After each character, its key is
                // rotated right by 3 within 8 bits and XORed with the decoded character, so every
                // output depends on all earlier characters at that parity.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Caching means each index is decoded at most once; later calls return the stored,
                // interned string.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
