// Stand-in for the map SDK's TextOptions and Text: a text label at a position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    private String text;
    private LatLng position;
    private int fontSize = 12;
    private int fontColor = 0xFF000000;
    private float rotate;

    public TextOptions text(String t) { text = t; return this; }
    public TextOptions position(LatLng p) { position = p; return this; }
    public TextOptions fontSize(int s) { fontSize = s; return this; }
    public TextOptions fontColor(int c) { fontColor = c; return this; }
    public TextOptions rotate(float r) { rotate = r; return this; }

    /**
     * A missing text or position gives null here, while the Baidu map SDK throws when such a text
     * overlay is added.
     */
    @Override Overlay newOverlay() {
        return text == null || position == null ? null : new Text(text, position, fontSize, fontColor, rotate);
    }

    public static class Text extends Overlay {
        public final String text;
        public final LatLng position;
        public final int fontSize, fontColor;
        public final float rotate;

        Text(String text, LatLng position, int fontSize, int fontColor, float rotate) {
            this.text = text; this.position = position; this.fontSize = fontSize; this.fontColor = fontColor; this.rotate = rotate;
        }
    }
}
