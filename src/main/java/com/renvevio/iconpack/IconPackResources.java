/*
 * Holds the fixed list of icon drawables the app previews. IconPreviewAdapter takes its length as
 * the item count and indexes it by grid position, so array order is display order.
 */
package com.renvevio.iconpack;

// Drawable resource ids of the icons shown in the preview grid
public class IconPackResources {
    /**
     * Adding or removing an entry changes the grid size directly, since no separate count is kept
     * anywhere.
     */
    public static final int[] Icons = {
            2131165267
            , 2131165269
            , 2131165270
            , 2131165271
            , 2131165272
            , 2131165273
            , 2131165274
            , 2131165275
            , 2131165277
            , 2131165278
            , 2131165279
            , 2131165280
            , 2131165281
            , 2131165282
            , 2131165283
            , 2131165284
            , 2131165285
            , 2131165286
            , 2131165287
            , 2131165288
            , 2131165289
            , 2131165290
            , 2131165292
            , 2131165293
            , 2131165294
            , 2131165295
            , 2131165296
            , 2131165297
            , 2131165298
            , 2131165299
            , 2131165300
            , 2131165301
    };
}
