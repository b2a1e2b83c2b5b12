/*
 * Bundles structure, zone lists, liquidity and premiumDiscount; every field has a default, so
 * Smc() takes no arguments.
 */
package com.syririx.scanner.data.model

data class Smc(
    val structure: SmcStructure = SmcStructure(),
    val fvg: List<SmcZone> = emptyList(),
    val orderBlocks: List<SmcZone> = emptyList(),
    val liquidity: Liquidity = Liquidity(),
    val premiumDiscount: PremiumDiscount = PremiumDiscount(),
)
