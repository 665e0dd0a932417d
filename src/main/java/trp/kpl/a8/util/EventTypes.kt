/*
 * Lists event kinds; its single constant marks an edge lighting event.
 */
package trp.kpl.a8.util

enum class EventTypes {
    EDGE_LIGHTING_EVENT
}
