/*
 * Records one image of a post: the image id, the owning post id, the path, and the entry and
 * modified timestamps kept as strings, all public and set by the constructor.
 */
package com.talvenix.axestrack.Vo;

public class Imp_post {

   public int imgID;
   public int postID;
   public String imgPath;
   public String entryDt;
   public String modifiedDt;

   public Imp_post(int imgID, int postID, String imgPath, String entryDt, String modifiedDt){

       this.imgID=imgID;
       this.postID=postID;
       this.imgPath=imgPath;
       this.entryDt=entryDt;
       this.modifiedDt=modifiedDt;
   }
}
