// Stand-in name: Compose's SolidColor brush under its readable name; the same as app.colorspace.U_2.
package app.colorspace

class SolidBrush(color: Long) : U_2(color)
