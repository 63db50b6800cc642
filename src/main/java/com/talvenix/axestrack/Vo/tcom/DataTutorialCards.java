/*
 * Builds an ordered list of tutorial cards with a fluent API. A caller runs init, then chains add
 * calls, and each call returns this object. For example, new
 * DataTutorialCards().init().add(...).add(...) leaves two cards in Table. Each card keeps its
 * text, colours, highlight range, url, icon flag and click flag exactly as passed.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

public class DataTutorialCards implements Serializable{
   public ArrayList<TutorialCards> Table;

   /**
    * Must run before add, because Table is null until then and add would throw a
    * NullPointerException.
    */
   public DataTutorialCards init()
   {
       Table = new ArrayList<>();
       return this;
   }

   /**
    * Does the same as init: it swaps in a fresh list instead of emptying the old one, so a list
    * reference taken earlier keeps its old cards.
    */
   public DataTutorialCards clear()
   {
       Table = new ArrayList<>();
       return this;
   }

   /**
    * Appends one card and returns this for chaining, so cards appear in call order.
    */
   public DataTutorialCards add(String text,boolean iconVisible,boolean onclick,String BackgroundColor, String Textcolor,String HighlightedColor,int start,int end,String url)
    {
        Table.add(new TutorialCards(text, iconVisible, onclick, BackgroundColor, Textcolor, HighlightedColor, start, end, url));
        return this;
    }

   /**
    * A non-static inner class, so each card holds a reference to the DataTutorialCards that
    * created it.
    */
   public class TutorialCards implements Serializable{

       /**
        * text: Tutorial  text
        * iconVisible : Is icon visible Boolean
        * onclick : Title Text or background onclick
        * BackgroundColor : Its Background Color
        * Textcolor: Text Color
        * start: Start of the highlighted Text
        * end : End of the highlighted text
        *
        * */
        public String text;
        public boolean iconVisible;
        public boolean onclick;
        public String BackgroundColor;
        public String Textcolor;
        public String HighlightedColor;
        public int start;
        public int end;
        public String url;

        public TutorialCards(String text,boolean iconVisible,boolean onclick,String BackgroundColor, String Textcolor,String HighlightedColor,int start,int end,String url)
        {
            this.text = text;
            this.iconVisible = iconVisible;
            this.onclick = onclick;
            this.BackgroundColor = BackgroundColor;
            this.Textcolor = Textcolor;
            this.HighlightedColor = HighlightedColor;
            this.start = start;
            this.end = end;
            this.url = url;
        }
   }
}
