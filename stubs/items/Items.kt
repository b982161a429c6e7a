// The names under which app.callback.ActionHandler gives FaceUnity's render data: the app.data
// stand-ins.
package items

typealias EmptyParam = app.data.EmptyParam
typealias ItemData = app.data.ItemData
typealias ViewHolder = app.data.ViewHolder
