// Stand-in for FishBun's GlideAdapter: names Glide as the album's image loader. The stand-in
// album is the system picker, which shows its own thumbnails, so it holds nothing.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
