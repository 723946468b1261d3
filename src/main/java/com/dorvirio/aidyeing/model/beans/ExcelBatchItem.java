/*
 * Holds one row of eight double values plus light-source, conclusion and colour-deviation text,
 * with no methods of its own.
 */
package com.dorvirio.aidyeing.model.beans;

public class ExcelBatchItem {

    public double de;

    public double mi;

    public double dc;

    public double dh;

    public double da;

    public double dECmc;

    public double dl;

    public double db;

    public String lightSource;

    public String conclusion;

    public String colorDeviation;
}
