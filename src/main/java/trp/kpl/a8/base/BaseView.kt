package trp.kpl.a8.base

/**
 * The setup hooks every fragment runs from onViewCreated, in this order.
 */
interface BaseView {
    fun initializeViews()

    fun registerListeners()

    fun initializeData()
}
