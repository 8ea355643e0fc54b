/*
 * Holds an immutable batch progress entry: a name, integer image, link and show flag.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val name: String, val image: Int, val link: String, val show: Boolean)
