/*
 * Converts between the app's color space specs and Android's ColorSpace in both directions.
 * toColorSpace first checks a spec against the NamedColorSpaces constants and returns the matching
 * platform singleton; otherwise it builds a ColorSpace.Rgb from an RgbColorSpaceSpec.
 * fromColorSpace does the reverse, first by id and then by type. Both directions fall back to sRGB
 * for anything they cannot map, so neither returns null, and the object holds no state.
 */
package app.colorspace

import android.graphics.ColorSpace
import android.graphics.ColorSpace.Rgb

/** Maps between [ColorSpaceSpec] and the platform [ColorSpace]. */
object ColorSpaceMapper {

    /** Convert a [ColorSpaceSpec] to a platform [ColorSpace]. */
    fun toColorSpace(spec: ColorSpaceSpec): ColorSpace {
        // Branches are tested in order and the first match wins. Named constants are compared with
        // ==, that is equals, so an RgbColorSpaceSpec equal to a named constant maps to the
        // platform singleton rather than to a new Rgb.
        return when {
            spec == NamedColorSpaces.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
            spec == NamedColorSpaces.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
            spec == NamedColorSpaces.ACESCG -> ColorSpace.get(ColorSpace.Named.ACESCG)
            spec == NamedColorSpaces.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            spec == NamedColorSpaces.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            spec == NamedColorSpaces.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
            spec == NamedColorSpaces.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            spec == NamedColorSpaces.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            spec == NamedColorSpaces.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            spec == NamedColorSpaces.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            spec == NamedColorSpaces.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            spec == NamedColorSpaces.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            spec == NamedColorSpaces.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            spec == NamedColorSpaces.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            spec == NamedColorSpaces.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            spec == NamedColorSpaces.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            spec is RgbColorSpaceSpec -> {
                // The spec's white point goes in as a float array and is passed as the third
                // constructor argument, after the primaries.
                val xyPrimaries: FloatArray =
                    spec.whitePoint.toFloatArray()

                // This is null when the spec has no parametric transfer, and that null selects the
                // curve-based constructor below; the spec's gamma becomes the last parameter.
                val transferParams: Rgb.TransferParameters? =
                    spec.transfer?.let {
                        Rgb.TransferParameters(it.a, it.b, it.c, it.d, it.e, it.f, it.gamma)
                    }

                if (transferParams != null) {
                    // In the parametric form the platform derives both transfer functions from the
                    // seven parameters, and the range is fixed to 0..1, so the spec's luminance
                    // bounds are not used.
                    ColorSpace.Rgb(
                        spec.name,
                        spec.primaries,
                        xyPrimaries,
                        transferParams
                    )
                } else {
                    // In the curve form the first adapter serves as the OETF and the second as the
                    // EOTF, by position. The spec's luminance bounds set the component range,
                    // which the platform requires to have min below max.
                    ColorSpace.Rgb(
                        spec.name,
                        spec.primaries,
                        xyPrimaries,
                        TransferFunctionAdapter(
                            0,
                            spec.redCurve
                        ),
                        TransferFunctionAdapter(
                            1,
                            spec.blueCurve
                        ),
                        spec.minLuminance,
                        spec.maxLuminance
                    )
                }
            }
            else -> ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    /** Convert a platform [ColorSpace] to a [ColorSpaceSpec], falling back to sRGB. */
    fun fromColorSpace(colorSpace: ColorSpace): ColorSpaceSpec {
        // Platform named spaces are matched by id, which equals their Named enum ordinal. Any
        // other Rgb is rebuilt field by field, and any non-Rgb space becomes sRGB.
        return when {
            colorSpace.id == ColorSpace.Named.SRGB.ordinal -> NamedColorSpaces.SRGB
            colorSpace.id == ColorSpace.Named.ACES.ordinal -> NamedColorSpaces.ACES
            colorSpace.id == ColorSpace.Named.ACESCG.ordinal -> NamedColorSpaces.ACESCG
            colorSpace.id == ColorSpace.Named.ADOBE_RGB.ordinal -> NamedColorSpaces.ADOBE_RGB
            colorSpace.id == ColorSpace.Named.BT2020.ordinal -> NamedColorSpaces.BT2020
            colorSpace.id == ColorSpace.Named.BT709.ordinal -> NamedColorSpaces.BT709
            colorSpace.id == ColorSpace.Named.CIE_LAB.ordinal -> NamedColorSpaces.CIE_LAB
            colorSpace.id == ColorSpace.Named.CIE_XYZ.ordinal -> NamedColorSpaces.CIE_XYZ
            colorSpace.id == ColorSpace.Named.DCI_P3.ordinal -> NamedColorSpaces.DCI_P3
            colorSpace.id == ColorSpace.Named.DISPLAY_P3.ordinal -> NamedColorSpaces.DISPLAY_P3
            colorSpace.id == ColorSpace.Named.EXTENDED_SRGB.ordinal -> NamedColorSpaces.EXTENDED_SRGB
            colorSpace.id == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> NamedColorSpaces.LINEAR_EXTENDED_SRGB
            colorSpace.id == ColorSpace.Named.LINEAR_SRGB.ordinal -> NamedColorSpaces.LINEAR_SRGB
            colorSpace.id == ColorSpace.Named.NTSC_1953.ordinal -> NamedColorSpaces.NTSC_1953
            colorSpace.id == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> NamedColorSpaces.PRO_PHOTO_RGB
            colorSpace.id == ColorSpace.Named.SMPTE_C.ordinal -> NamedColorSpaces.SMPTE_C
            colorSpace is Rgb -> {
                val rgb: Rgb = colorSpace
                // This is null unless the space was built from ICC parametric transfer parameters,
                // in which case the spec's transfer stays null as well.
                val transferParams = rgb.transferParameters
                val xyPrimaries = rgb.whitePoint
                // A three-value white point is read as XYZ and projected to xy by dividing by
                // X+Y+Z. For example, (0.9505, 1.0, 1.089) sums to 3.0395 and gives x≈0.3127,
                // y≈0.3290. A two-value white point is taken as xy directly.
                val whitePoint =
                    if (xyPrimaries.size == 3) {
                        val XYZ = xyPrimaries[0] + xyPrimaries[1] + xyPrimaries[2]
                        ChromaticityPoint(
                            xyPrimaries[0] / XYZ,
                            xyPrimaries[1] / XYZ
                        )
                    } else {
                        ChromaticityPoint(xyPrimaries[0], xyPrimaries[1])
                    }
                val transfer = transferParams?.let {
                    TransferSpec(
                        gamma = it.g,
                        a = it.a,
                        b = it.b,
                        c = it.c,
                        d = it.d,
                        e = it.e,
                        f = it.f
                    )
                }

                // The luminance range is read from component 0 only. Both curves wrap the source
                // Rgb itself, with indices 0 and 1, and the platform id is carried over.
                RgbColorSpaceSpec(
                    name = rgb.name,
                    primaries = rgb.primaries,
                    whitePoint = whitePoint,
                    matrix = rgb.transform,
                    redCurve = TransferFunctionAdapter2(
                        rgb,
                        0
                    ),
                    blueCurve = TransferFunctionAdapter2(
                        rgb,
                        1
                    ),
                    minLuminance = colorSpace.getMinValue(0),
                    maxLuminance = colorSpace.getMaxValue(0),
                    transfer = transfer,
                    id = rgb.id
                )
            }
            else -> NamedColorSpaces.SRGB
        }
    }
}
