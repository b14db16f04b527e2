package com.ia.alimentoscinepolis.models.responses;

/**
 * Order created for a Bizum payment; same body as the Redsys one.
 */
public class CompraBizumResponse extends CompraRedsysResponse {
}
