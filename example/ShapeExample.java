/*
 * Builds a four-vector wall profile, applies the one preset and turns one vector, prints the shape
 * as formatted JAXB XML, then reads that XML back and prints each vector's angle and length to
 * show what survives the round trip.
 */
import com.garribex.cavelib.api.RadiusVectorInterface;
import com.garribex.cavelib.component.corridor.ProfileShape;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.Marshaller;

import java.io.StringReader;
import java.io.StringWriter;

/** Builds a shape, saves it as XML, reads it back and prints its vectors. */
public class ShapeExample {
    public static void main(String[] args) throws Exception {
        ProfileShape shape = new ProfileShape();
        shape.defaultWall();
        shape.setToOne();
        // Index 2 is the 90° vector from defaultWall; setAngle wraps -30 to 330, so 330 is what
        // gets written.
        shape.getRadiusCollection().get(2).setAngle(-30);

        JAXBContext context = JAXBContext.newInstance(ProfileShape.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        StringWriter xml = new StringWriter();
        marshaller.marshal(shape, xml);
        System.out.println(xml);

        ProfileShape read = (ProfileShape) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        for (RadiusVectorInterface vector : read.getRadiusCollectionInterface()) {
            System.out.println("angle " + vector.getAngle() + ", length " + vector.getLength());
        }
    }
}
