/*
 * Drives the edge-lighting tab under Robolectric and checks that each setting control writes the
 * stored preferences, updates the home preview and broadcasts the change. It also checks the
 * colour-array and notch-fullness rules directly. Most tests start from EdgeKit.toEdgeTab, which
 * returns the activity and the edge fragment. Results are then read through EdgeKit helpers:
 * prefs() for stored values, field() for private fields of a preview by reflection, and
 * broadcasts() for intents sent with a given action. Broadcast counts add up within a test, as the
 * CHANGE_SHAPE check going from 1 to 2 shows.
 */
package trp.kpl.a8.edge

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import trp.kpl.a8.AppStart
import trp.kpl.a8.R
import trp.kpl.a8.app.edge_lighting.adapter.ChooseColorAdapter
import trp.kpl.a8.app.edge_lighting.callback_impl.EdgeLightingInterfaceImpl
import trp.kpl.a8.app.home.HomeFragment
import trp.kpl.a8.custom.CusStaggeredLayoutManager
import trp.kpl.a8.models.EdgeColor
import trp.kpl.a8.services.WallpaperWindowService
import trp.kpl.a8.util.BroadcastAction
import trp.kpl.a8.util.Constant

/**
 * Runs on the Robolectric runner so that Android views, services and broadcasts work on the JVM.
 * Each test opens the tab itself and shares no setup with the others.
 */
@RunWith(RobolectricTestRunner::class)
class EdgeSettingsTest {

    // Job 4
    @Test
    fun pickingAColourRecoloursPreviewStoresItAndReachesTheRunningOverlay() {
        val (activity, edge) = EdgeKit.toEdgeTab()
        // The overlay service is started before the pick, so it is already running when the colour
        // change is broadcast.
        val overlay = Robolectric.buildService(WallpaperWindowService::class.java).create().startCommand(0, 1).get()
        val binding = edge.binding

        // Choosing the three-colour radio button reloads the colour list. idle() lets that queued
        // work finish before the adapter is read.
        binding.rbThreeColors.performClick()
        AppStart.idle()
        // The expected rows come from the loaded resource's "3-Colors" category, so the adapter
        // count is checked against that list rather than a fixed number.
        val threeColors = HomeFragment.resource!!.colorCategories.first { it.name == "3-Colors" }.edgeColors
        val adapter = binding.rvColorCount.adapter as ChooseColorAdapter
        assertEquals(threeColors.size, adapter.itemCount)

        val picked = threeColors[1]
        // Taps the colour image inside row 1, the same row whose entry was taken as picked.
        EdgeKit.clickRow(binding.rvColorCount, 1, R.id.imgColor)

        // Only imageId is compared, which identifies the entry without requiring the stored object
        // to equal the one in the list.
        assertEquals(picked.imageId, EdgeKit.prefs().selectedEdgeColor!!.imageId)
        val row = EdgeKit.row(binding.rvColorCount, 1)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imgChecked).visibility)
        val expected = picked.getColorIntArray()
        // Seven is the fixed length that getColorIntArray returns whatever the number of colours,
        // as the colour-array test further down shows.
        assertEquals(7, expected.size)
        assertArrayEquals(expected, EdgeKit.colors(EdgeKit.homeEdgeView(activity)))
        // One pick must send exactly one CHANGE_COLORS broadcast.
        assertEquals(1, EdgeKit.broadcasts(BroadcastAction.CHANGE_COLORS.value).size)

        // the running overlay hears the broadcast (delivered a moment later) and draws the stored colours
        EdgeKit.waitFor { EdgeKit.colors(EdgeKit.overlayView(overlay)).contentEquals(expected) }
        // waitFor only polls. This assertion then reports both arrays if the overlay never caught
        // up.
        assertArrayEquals(expected, EdgeKit.colors(EdgeKit.overlayView(overlay)))
    }

    // Job 5
    @Test
    fun slidersAndNotchSwitchUpdatePreviewStoreScaledValuesBroadcastAndShowAgainOnReopen() {
        val (activity, edge) = EdgeKit.toEdgeTab()
        val v = edge.binding.vBorderNotchSetting
        val preview = EdgeKit.impl(EdgeKit.homeEdgeView(activity))
        val prefs = EdgeKit.prefs()

        // Each slider's progress is scaled before it is stored. Speed 70 becomes 7. Border size 50
        // becomes 30 and lock-screen size 20 becomes 12, both times 0.6. Top radius 35 becomes 70
        // and bottom radius 40 becomes 80, both doubled.
        v.sbAnimationSpeed.progress = 70
        v.sbBorderSize.progress = 50
        v.sbBorderSizeOnLockScreen.progress = 20
        v.sbTopRadius.progress = 35
        v.sbBottomRadius.progress = 40
        assertEquals(7f, prefs.edgeSpeed, 0.001f)
        assertEquals(30f, prefs.edgeBorderSize, 0.001f)
        assertEquals(12f, prefs.edgeBorderSizeLockScreen, 0.001f)
        assertEquals(70, prefs.edgeTopRadius)
        assertEquals(80, prefs.edgeBottomRadius)
        // The preview's speed and borderSize are private and are read by reflection, while
        // topRadius and bottomRadius are public properties.
        assertEquals(7f, EdgeKit.field<Float>(preview, "speed"), 0.001f)
        assertEquals(30f, EdgeKit.field<Float>(preview, "borderSize"), 0.001f)
        assertEquals(70, preview.topRadius)
        assertEquals(80, preview.bottomRadius)
        // Five slider moves give five CHANGE_BORDER broadcasts, one for each change.
        assertEquals(5, EdgeKit.broadcasts(BroadcastAction.CHANGE_BORDER.value).size)

        // Setting isChecked in code is enough to change the stored flag; no tap is needed.
        v.swEnableNotch.isChecked = true
        val notchOn = prefs.enableNotch
        assertTrue(notchOn)
        assertEquals(notchOn, EdgeKit.field<Boolean>(preview, "enableNotch"))

        // Width progress is tripled (50 gives 150 below), so 10 gives 30. That value is raised to
        // Constant.MIN_NOTCH_WIDTH before it is stored, drawn and broadcast.
        v.sbNotchWidth.progress = 10 // 30 is below the minimum
        assertEquals(Constant.MIN_NOTCH_WIDTH, prefs.edgeNotchWidth)
        assertEquals(Constant.MIN_NOTCH_WIDTH, EdgeKit.field<Int>(preview, "notchWidth"))
        // single() also proves this is the only CHANGE_NOTCH_WIDTH sent so far. The value travels
        // in the CHANGE_VALUE extra, where -1 would mean it is missing.
        val widthSent = EdgeKit.broadcasts(BroadcastAction.CHANGE_NOTCH_WIDTH.value).single()
        assertEquals(Constant.MIN_NOTCH_WIDTH, widthSent.getIntExtra(Constant.CHANGE_VALUE, -1))
        v.sbNotchWidth.progress = 50
        assertEquals(150, prefs.edgeNotchWidth)

        // Height progress 50 maps to 80. Like width, height has its own action that carries the
        // value, rather than the shared CHANGE_NOTCH action.
        v.sbNotchHeight.progress = 50
        assertEquals(80, prefs.edgeNotchHeight)
        assertEquals(80, EdgeKit.field<Int>(preview, "notchHeight"))
        val heightSent = EdgeKit.broadcasts(BroadcastAction.CHANGE_NOTCH_HEIGHT.value).single()
        assertEquals(80, heightSent.getIntExtra(Constant.CHANGE_VALUE, -1))

        // The top and bottom radius are stored as the raw progress, while fullness is tripled, so
        // 20 gives 60.
        v.sbNotchTopRadius.progress = 33
        v.sbNotchBottomRadius.progress = 44
        v.sbNotchBottomFullness.progress = 20
        assertEquals(33, prefs.edgeNotchTopRadius)
        assertEquals(44, prefs.edgeNotchBottomRadius)
        assertEquals(60, prefs.edgeNotchBottomFullness)
        assertEquals(33, EdgeKit.field<Int>(preview, "notchTopRadius"))
        assertEquals(44, EdgeKit.field<Int>(preview, "notchBottomRadius"))
        // switch + three notch sliders
        assertEquals(4, EdgeKit.broadcasts(BroadcastAction.CHANGE_NOTCH.value).size)

        // reopening the tab shows the stored values
        val (_, again) = EdgeKit.toEdgeTab()
        // A fresh tab must show every slider at the progress it was set to. The stored, scaled
        // values therefore map back, for example speed 7 to 70 and width 150 to 50.
        val w = again.binding.vBorderNotchSetting
        assertEquals(70, w.sbAnimationSpeed.progress)
        assertEquals(50, w.sbBorderSize.progress)
        assertEquals(20, w.sbBorderSizeOnLockScreen.progress)
        assertEquals(35, w.sbTopRadius.progress)
        assertEquals(40, w.sbBottomRadius.progress)
        assertEquals(notchOn, w.swEnableNotch.isChecked)
        assertEquals(50, w.sbNotchWidth.progress)
        assertEquals(50, w.sbNotchHeight.progress)
        assertEquals(33, w.sbNotchTopRadius.progress)
        assertEquals(44, w.sbNotchBottomRadius.progress)
        assertEquals(20, w.sbNotchBottomFullness.progress)
    }

    // Job 6
    @Test
    fun borderShapeGridStoresTheAssetRedrawsThePreviewAndDefaultClearsIt() {
        val (activity, edge) = EdgeKit.toEdgeTab()
        val rv = edge.binding.vBorderType.rvBorderType
        // The border-type grid holds 27 entries. Row 0 is the default that clears the shape, as
        // the second tap below shows.
        assertEquals(27, rv.adapter!!.itemCount)
        val preview = EdgeKit.impl(EdgeKit.homeEdgeView(activity))

        // Row 3 stores the asset URL of icon_border_3.png. It is read here through the raw
        // "border_type" key rather than the edgeBorderType property.
        EdgeKit.clickRow(rv, 3, R.id.imgBorderType)
        assertEquals("file:///android_asset/border_types/icon_border_3.png", EdgeKit.prefs().getString("border_type"))
        assertEquals(1, EdgeKit.broadcasts(BroadcastAction.CHANGE_SHAPE.value).size)
        // The border bitmap appears only later, so the test polls until it is set.
        EdgeKit.waitFor { EdgeKit.field<Bitmap?>(preview, "borderBitmap") != null }
        assertNotNull(EdgeKit.field<Bitmap?>(preview, "borderBitmap"))

        // Tapping row 0 clears both the stored type and the preview's bitmap with no wait, and
        // still sends a CHANGE_SHAPE.
        EdgeKit.clickRow(rv, 0, R.id.imgBorderType)
        assertNull(EdgeKit.prefs().edgeBorderType)
        assertNull(EdgeKit.field<Bitmap?>(preview, "borderBitmap"))
        assertEquals(2, EdgeKit.broadcasts(BroadcastAction.CHANGE_SHAPE.value).size)
        // a vertical grid never scrolls sideways, even with its flags left on
        assertFalse(CusStaggeredLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).canScrollHorizontally())
    }

    @Test
    fun storedColourCountPicksItsRadioButtonAndTheCheckedColourIgnoresATap() {
        // A stored entry with four colour strings is enough for the tab to open on the four-colour
        // button. That entry is not itself one of the list's rows.
        val four = EdgeColor("c4", "four", "", "#111111", "#222222", "#333333", "#444444")
        EdgeKit.prefs().saveSelectedEdgeColor(four)
        val (_, edge) = EdgeKit.toEdgeTab()
        assertTrue(edge.binding.rbFourColors.isChecked)
        val adapter = edge.binding.rvColorCount.adapter as ChooseColorAdapter
        val fourColors = HomeFragment.resource!!.colorCategories.first { it.name == "4-Colors" }.edgeColors
        assertEquals(fourColors.size, adapter.itemCount)

        // pick one, then tap it again: nothing more is sent
        EdgeKit.clickRow(edge.binding.rvColorCount, 0, R.id.imgColor)
        EdgeKit.clickRow(edge.binding.rvColorCount, 0, R.id.imgColor)
        // Two taps send one broadcast, because a tap on the row that is already checked is
        // ignored. The stored choice stays row 0's entry.
        assertEquals(1, EdgeKit.broadcasts(BroadcastAction.CHANGE_COLORS.value).size)
        assertEquals(fourColors[0].imageId, EdgeKit.prefs().selectedEdgeColor!!.imageId)
    }

    @Test
    fun colourArrayCyclesTheGivenColoursToSevenEntries() {
        val a = "#FF0000"; val b = "#00FF00"; val c = "#0000FF"; val d = "#FFFFFF"
        fun ints(vararg s: String) = s.map { Color.parseColor(it) }.toIntArray()
        // Two colours repeat as a,b,a,b,a,b,a and three as a,b,c,a,b,c,a. Four fill the first four
        // places and then start again from a.
        assertArrayEquals(ints(a, b, a, b, a, b, a), EdgeColor("1", "", "", a, b, "", "").getColorIntArray())
        assertArrayEquals(ints(a, b, c, a, b, c, a), EdgeColor("1", "", "", a, b, c, "").getColorIntArray())
        assertArrayEquals(ints(a, b, c, d, a, b, c), EdgeColor("1", "", "", a, b, c, d).getColorIntArray())
        // an empty slot in the middle is skipped
        assertArrayEquals(ints(a, c, a, c, a, c, a), EdgeColor("1", "", "", a, "", c, "").getColorIntArray())
    }

    @Test
    fun notchRulesShiftClampHalveAndAverageTheFullness() {
        val prefs = EdgeKit.prefs()
        prefs.edgeNotchWidth = 40
        prefs.edgeNotchBottomFullness = 25
        // The constructor reads the stored width 40 and fullness 25, which gives a notch centre of
        // 32.
        val impl = EdgeLightingInterfaceImpl(prefs)
        fun fullness() = EdgeKit.field<Int>(impl, "notchBottomFullness")
        fun center() = EdgeKit.field<Int>(impl, "notchCenter")
        assertEquals(32, center())

        // a wider notch shifts the fullness by the same amount
        impl.changeNotch(notchWidth = 50)
        // Width goes from 40 to 50, a change of +10. Fullness 25 therefore becomes 35, is written
        // back to prefs, and the centre moves from 32 to 42.
        assertEquals(35, fullness())
        assertEquals(35, prefs.edgeNotchBottomFullness)
        assertEquals(42, center())
        // a narrower notch never takes it below 0
        impl.changeNotch(notchWidth = 10, notchBottomFullness = 5)
        // Width falls by 40 here, so the shifted fullness would be negative, and 0 is kept
        // instead.
        assertEquals(0, fullness())
        // a requested fullness above the new width is clamped to the width
        impl.changeNotch(notchWidth = 60, notchBottomFullness = 100)
        assertEquals(60, fullness())
        // fullness alone: an increase keeps half the request, a decrease averages
        impl.changeNotch(notchBottomFullness = 200)
        // A request of 200 is above the current 60, so half of it, 100, is kept. The next request,
        // 40, is below 100, so the average (100 + 40) / 2 = 70 is kept.
        assertEquals(100, fullness())
        impl.changeNotch(notchBottomFullness = 40)
        assertEquals(70, fullness())
        // half of a huge request is capped at 300
        impl.changeNotch(notchBottomFullness = 900)
        // A request of 900 is an increase, so half of it is 450, and the cap brings that down to
        // 300.
        assertEquals(300, fullness())
        // the applied value is what is stored, so a new view starts with the same notch
        assertEquals(300, prefs.edgeNotchBottomFullness)
        // nothing about width or fullness changes: the request is taken as is
        impl.changeNotch(notchBottomFullness = 300, notchHeight = 70)
        assertEquals(300, fullness())
        assertEquals(70, EdgeKit.field<Int>(impl, "notchHeight"))
        // With width 60, fullness 300 and height 70, the expected centre is 180.
        assertEquals(180, center())
    }
}
