package binding

/** The bindings the base activities hold: androidx's ViewBinding. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
