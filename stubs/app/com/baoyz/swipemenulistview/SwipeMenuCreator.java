// A small stand-in for the unserved com.baoyz.swipemenulistview library, written for this project.
package com.baoyz.swipemenulistview;

/**
 * Fills the menu that a swiped row shows.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
