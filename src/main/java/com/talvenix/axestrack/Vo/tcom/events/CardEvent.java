/*
 * Pairs a Cards object with an int position in package-private fields and has no methods.
 */
package com.talvenix.axestrack.Vo.tcom.events;

import com.talvenix.axestrack.Vo.tcom.Cards;

public class CardEvent {
    Cards cards;
    int pos;
}
