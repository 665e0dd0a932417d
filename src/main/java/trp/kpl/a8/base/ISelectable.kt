/*
 * Marks an item whose selected state can be read and changed in place.
 */
package trp.kpl.a8.base

interface ISelectable {
    var isSelected: Boolean
}
