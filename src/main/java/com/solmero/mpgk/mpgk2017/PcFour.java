package com.solmero.mpgk.mpgk2017;

/**
 * EngTestSeries on the table PatwariMainActivity picked, like PcOne.
 */
public class PcFour extends PcOne {
}
