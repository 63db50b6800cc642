// Stand-in for AnyChart Android's JsObject (com.anychart): one part of a chart's settings
// (title, labels, tooltip, axis, ...). The real library sends these calls to a JavaScript chart
// in a WebView; here each call is kept under its name, sub-parts as nested JsObjects, for
// AnyChartView to draw the chart plainly.
package com.anychart;

import android.graphics.Color;

import com.anychart.core.ui.ColorRange;
import com.anychart.core.ui.Legend;
import com.anychart.core.ui.Title;
import com.anychart.enums.Align;
import com.anychart.enums.HoverMode;
import com.anychart.enums.LabelsOverlapMode;
import com.anychart.enums.LegendLayout;
import com.anychart.enums.Orientation;
import com.anychart.enums.SelectionMode;
import com.anychart.enums.SidePosition;
import com.anychart.enums.TooltipDisplayMode;
import com.anychart.enums.TooltipPositionMode;
import com.anychart.graphics.vector.text.FontStyle;
import com.anychart.graphics.vector.text.HAlign;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsObject {
    protected final Map<String, Object> settings = new LinkedHashMap<>();

    protected JsObject set(String name, Object value) {
        settings.put(name, value);
        return this;
    }

    /** A kept setting, or null. */
    public Object get(String name) {
        return settings.get(name);
    }

    /** The sub-part of that name, made on first use. */
    @SuppressWarnings("unchecked")
    public <T extends JsObject> T part(String name, Class<T> type) {
        Object existing = settings.get(name);
        if (type.isInstance(existing)) {
            return (T) existing;
        }
        try {
            T created = type.newInstance();
            settings.put(name, created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsObject part(String name) {
        return part(name, JsObject.class);
    }

    /** Whether the part of that name is on: true unless enabled(false) or name(false) was set. */
    public boolean isOn(String name) {
        Object value = settings.get(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return !(value instanceof JsObject) || !Boolean.FALSE.equals(((JsObject) value).get("enabled"));
    }

    /** A colour setting such as "#FFADAD" or "2 #E1E1E1" (width then colour); fallback when unset. */
    public int color(String name, int fallback) {
        Object value = settings.get(name);
        if (value instanceof String) {
            // Only the last word is read as the colour, so a width such as the 2 in "2 #E1E1E1" is
            // dropped, while AnyChart draws the stroke at that width.
            String[] parts = ((String) value).trim().split("\\s+");
            try {
                return Color.parseColor(parts[parts.length - 1]);
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }
        return fallback;
    }

    public JsObject enabled(boolean enabled) { return set("enabled", enabled); }
    public JsObject animation(boolean enabled) { return set("animation", enabled); }
    public JsObject background(String fill) { return set("background", fill); }
    public JsObject fontSize(double size) { return set("fontSize", size); }
    public JsObject fontColor(String color) { return set("fontColor", color); }
    public JsObject fontFamily(String family) { return set("fontFamily", family); }
    public JsObject fontStyle(FontStyle style) { return set("fontStyle", style); }
    public JsObject format(String format) { return set("format", format); }
    public JsObject titleFormat(String format) { return set("titleFormat", format); }
    public JsObject unionFormat(String format) { return set("unionFormat", format); }
    public JsObject useHtml(boolean enabled) { return set("useHtml", enabled); }
    public JsObject text(String text) { return set("text", text); }
    public JsObject hAlign(HAlign align) { return set("hAlign", align); }
    public JsObject align(Align align) { return set("align", align); }
    public JsObject itemsLayout(LegendLayout layout) { return set("itemsLayout", layout); }
    public JsObject padding(double top, double right, double bottom, double left) {
        return set("padding", new double[]{top, right, bottom, left});
    }
    public JsObject separator(boolean enabled) { return set("separator", enabled); }
    public JsObject positionMode(String mode) { return set("positionMode", mode); }
    public JsObject positionMode(TooltipPositionMode mode) { return set("positionMode", mode); }
    public JsObject displayMode(TooltipDisplayMode mode) { return set("displayMode", mode); }
    public JsObject disablePointerEvents(boolean disable) { return set("disablePointerEvents", disable); }
    public JsObject allowLeaveChart(boolean allow) { return set("allowLeaveChart", allow); }
    public JsObject allowLeaveScreen(boolean allow) { return set("allowLeaveScreen", allow); }
    public JsObject allowLeaveStage(boolean allow) { return set("allowLeaveStage", allow); }
    public JsObject selectionMode(SelectionMode mode) { return set("selectionMode", mode); }
    public JsObject hoverMode(HoverMode mode) { return set("hoverMode", mode); }
    public JsObject overlapMode(LabelsOverlapMode mode) { return set("overlapMode", mode); }
    public JsObject drag(boolean enabled) { return set("drag", enabled); }
    public JsObject minimum(double minimum) { return set("minimum", minimum); }
    public JsObject xLabel(boolean enabled) { return set("xLabel", enabled); }
    public JsObject yLabel(boolean enabled) { return set("yLabel", enabled); }
    public JsObject label(boolean enabled) { return set("label", enabled); }
    public JsObject fill(String color) { return set("fill", color); }
    public JsObject fill(String color, double opacity) { return set("fill", color).set("fillOpacity", opacity); }
    public JsObject stroke(String stroke) { return set("stroke", stroke); }
    public JsObject position(String position) { return set("position", position); }
    public JsObject position(SidePosition position) { return set("position", position); }
    public JsObject position(Orientation position) { return set("position", position); }
    public JsObject length(double length) { return set("length", length); }
    public JsObject colorLineSize(double size) { return set("colorLineSize", size); }
    public JsObject colors(String[] colors) { return set("colors", Arrays.asList(colors)); }
    public JsObject size(double size) { return set("size", size); }
    public JsObject name(String name) { return set("name", name); }
    public JsObject minBubbleSize(double size) { return set("minBubbleSize", size); }
    public JsObject maxBubbleSize(double size) { return set("maxBubbleSize", size); }
    public JsObject maxDepth(double depth) { return set("maxDepth", depth); }
    public JsObject angles(Double[] angles) { return set("angles", Arrays.asList(angles)); }
    public JsObject labels(boolean enabled) { return part("labels").enabled(enabled); }
    /**
     * The settings string is kept whole under "json" and never parsed into label settings, whereas
     * AnyChart applies it to the labels.
     */
    public JsObject labels(String settingsJson) { return part("labels").set("json", settingsJson); }
    public JsObject labels() { return part("labels"); }
    public JsObject tooltip() { return part("tooltip"); }
    public JsObject tooltip(boolean enabled) { return part("tooltip").enabled(enabled); }
    public JsObject crosshair() { return part("crosshair"); }
    public JsObject interactivity() { return part("interactivity"); }
    public JsObject yScale() { return part("yScale"); }
    public JsObject colorScale() { return part("colorScale"); }
    public JsObject hovered() { return part("hovered"); }
    public JsObject selected() { return part("selected"); }
    public JsObject normal() { return part("normal"); }
    public JsObject headers() { return part("headers"); }
    public JsObject ticks() { return part("ticks"); }
    public JsObject minorTicks() { return part("minorTicks"); }
    public JsObject unboundRegions() { return part("unboundRegions"); }
    public JsObject xAxis(boolean enabled) { return part("xAxis").enabled(enabled); }
    public JsObject yAxis(boolean enabled) { return part("yAxis").enabled(enabled); }
    public JsObject xGrid(boolean enabled) { return set("xGrid", enabled); }
    public JsObject yGrid(boolean enabled) { return set("yGrid", enabled); }
    public JsObject xMinorGrid(boolean enabled) { return set("xMinorGrid", enabled); }
    public JsObject yMinorGrid(boolean enabled) { return set("yMinorGrid", enabled); }
    public Title title() { return part("title", Title.class); }
    public Title title(String text) { return (Title) part("title", Title.class).text(text); }
    public Title title(boolean enabled) { return (Title) part("title", Title.class).enabled(enabled); }
    public Legend legend() { return part("legend", Legend.class); }
    public Legend legend(boolean enabled) { return (Legend) part("legend", Legend.class).enabled(enabled); }
    public ColorRange colorRange() { return part("colorRange", ColorRange.class); }
}
