// Stands in for the obfuscated com.google.accompanist.pager.PagerState (fa.h_2).
package fa

typealias h_2 = com.google.accompanist.pager.PagerState
