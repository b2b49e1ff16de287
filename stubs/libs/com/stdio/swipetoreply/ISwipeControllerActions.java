// Small stand-in for the swipetoreply library, written from the app's calls.
package com.stdio.swipetoreply;

public interface ISwipeControllerActions {
    void onSwipePerformed(int position);
}
