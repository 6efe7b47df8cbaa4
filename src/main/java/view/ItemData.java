/*
 * A plain field holder for one item entry, with no behavior of its own.
 */
package view;

final class ItemData {
    int kind;
    int count;
    int price;
    String title;
    int index;
    int width;
    int height;
    int type;
    int level;
    boolean selected;
}
