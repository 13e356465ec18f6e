/**
 * Places the XML types mapped by this package's JAXB classes in this namespace.
 */
@XmlSchema(namespace = "http://client.facades.server.spike.fenvinex.net/")
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlSchema;
