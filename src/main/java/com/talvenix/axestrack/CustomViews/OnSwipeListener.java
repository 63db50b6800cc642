package com.talvenix.axestrack.CustomViews;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Subclass this and override onSwipe. The default returns false, so flings are not consumed.
 */
public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Direction direction = getDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY());
        return onSwipe(direction);
    }

    public Direction getDirection(float x1, float y1, float x2, float y2) {
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.get(angle);
    }

    public double getAngle(float x1, float y1, float x2, float y2) {

        // y is flipped (y1-y2) because screen y grows downward, so a straight upward fling gives
        // 90. Adding PI and then 180 before %360 maps the result into [0, 360). Leftward: atan2
        // gives PI, plus PI is 360 degrees, plus 180 is 540, and 540 % 360 = 180.
        double rad = Math.atan2(y1-y2,x2-x1) + Math.PI;
        return (rad*180/Math.PI + 180)%360;
    }

    public boolean onSwipe(Direction direction) {
        return false;
    }

    public enum Direction{
        up,
        down,
        left,
        right;

        /**
         * Returns a direction given an angle.
         * Directions are defined as follows:
         *
         * Up: [45, 135)
         * Right: [0,45) and [315, 360)
         * Down: [225, 315)
         * Left: everything else
         *
         * @param angle an angle from 0 to 360
         * @return the direction of an angle
         */
        public static Direction get(double angle){
            if(inRange(angle, 45, 135)){
                return Direction.up;
            }
            else if(inRange(angle, 0,45) || inRange(angle, 315, 360)){
                return Direction.right;
            }
            else if(inRange(angle, 225, 315)){
                return Direction.down;
            }
            else{
                return Direction.left;
            }

        }

        /**
         * @param angle an angle
         * @param init the initial bound
         * @param end the final bound
         * @return returns true if the given angle is in the interval [init, end).
         */
        private static boolean inRange(double angle, float init, float end){
            return (angle >= init) && (angle < end);
        }
    }
}
