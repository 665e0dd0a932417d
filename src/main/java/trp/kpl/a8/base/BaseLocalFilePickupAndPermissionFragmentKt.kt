package trp.kpl.a8.base
