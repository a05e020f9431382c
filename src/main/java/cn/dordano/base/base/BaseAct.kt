/*
 * Lets code in this package refer to ActivityHost as BaseAct.
 */
package cn.dordano.base.base

typealias BaseAct = activity.ActivityHost
